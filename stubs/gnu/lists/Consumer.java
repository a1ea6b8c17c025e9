// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.lists;

public interface Consumer {
  void writeObject(Object v);
}
