// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) { super(name); }

  /** The one interned symbol with this name. */
  public Object readResolve() {
    SimpleSymbol s = table.putIfAbsent(name, this);
    return s == null ? this : s;
  }
}
