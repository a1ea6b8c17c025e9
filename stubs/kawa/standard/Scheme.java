// Stand-in for Kawa 1.x: only the members Screen1 calls.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.Arrays;

public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  /** (apply proc list) */
  public static final Procedure apply = new Procedure() {
    // Only a[1] is spread as the argument list, and anything after it is ignored; Scheme's apply
    // also passes leading arguments before the final list.
    public Object applyN(Object[] a) throws Throwable { return ((Procedure) a[0]).applyN(((LList) a[1]).toArray()); }
  };

  /** (proc arg ...) */
  public static final Procedure applyToArgs = new Procedure() {
    public Object applyN(Object[] a) throws Throwable {
      return ((Procedure) a[0]).applyN(Arrays.copyOfRange(a, 1, a.length));
    }
  };

  public static Scheme getInstance() { return instance; }
}
