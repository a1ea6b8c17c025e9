// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  public static boolean apply(Object a, Object b) { return Objects.equals(a, b); }
}
