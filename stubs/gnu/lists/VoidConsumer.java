// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.lists;

public class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  public void writeObject(Object v) {}
}
