// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.mapping;

import java.util.HashMap;

public class Environment {
  private final HashMap<Symbol, Object> map = new HashMap<>();

  /**
   * The name is ignored here; Kawa's Environment.make gives an environment carrying that name.
   */
  public static Environment make(String name) { return new Environment(); }

  public synchronized boolean isBound(Symbol s) { return map.containsKey(s); }

  public synchronized Object get(Symbol s) { return map.get(s); }

  public synchronized void put(Symbol s, Object v) { map.put(s, v); }
}
