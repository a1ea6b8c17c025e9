// Stand-in for Kawa 1.x: only the members Screen1 calls.
package kawa.standard;

import java.util.HashMap;

public class require {
  private static final HashMap<String, Object> modules = new HashMap<>();

  /** The one instance of the named module class. */
  public static synchronized Object find(String className) throws Exception {
    Object m = modules.get(className);
    if (m == null) modules.put(className, m = Class.forName(className).getDeclaredConstructor().newInstance());
    return m;
  }
}
