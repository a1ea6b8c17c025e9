// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException e, String proc, int arg, Object value) {
    super(proc + " (argument " + arg + "): wrong type: " + value, e);
  }
}
