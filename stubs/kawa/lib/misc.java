// Stand-in for Kawa 1.x: only the members Screen1 calls.
package kawa.lib;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lang.Promise;

public class misc {
  public static String symbol$To$String(Symbol s) { return s.toString(); }

  public static SimpleSymbol string$To$Symbol(CharSequence s) {
    return (SimpleSymbol) new SimpleSymbol(s.toString()).readResolve();
  }

  public static Object force(Object p) throws Throwable {
    return p instanceof Promise ? ((Promise) p).force() : p;
  }
}
