// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.expr;

public class ModuleInfo {
  /** Nothing here looks modules up by instance. */
  public static void register(Object module) {}
}
