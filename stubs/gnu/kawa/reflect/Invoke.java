// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Invoke {
  /** (make class-name container): the class's one-argument constructor that takes the container. */
  public static final Procedure make = new Procedure() {
    public Object applyN(Object[] a) throws Throwable {
      for (Constructor<?> c : Class.forName(a[0].toString()).getConstructors())
        if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(a[1])) {
          try {
            return c.newInstance(a[1]);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      throw new NoSuchMethodException(a[0] + "(" + a[1] + ")");
    }
  };
}
