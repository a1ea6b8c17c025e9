// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object v, Consumer out) {
    if (v != empty) out.writeObject(v);
  }
}
