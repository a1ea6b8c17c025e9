// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.expr;

public class Language {
  /** Nothing here reads a default language. */
  public static void setDefaults(Language lang) {}
}
