// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/** Runs a module's procedures: subclasses override applyK and dispatch on ModuleMethod.selector. */
public class ModuleBody {
  public Object apply0(ModuleMethod m) throws Throwable { return applyN(m, new Object[0]); }

  public Object apply1(ModuleMethod m, Object a) throws Throwable { return applyN(m, new Object[] {a}); }

  public Object apply2(ModuleMethod m, Object a, Object b) throws Throwable {
    return applyN(m, new Object[] {a, b});
  }

  public Object apply4(ModuleMethod m, Object a, Object b, Object c, Object d) throws Throwable {
    return applyN(m, new Object[] {a, b, c, d});
  }

  public Object applyN(ModuleMethod m, Object[] args) throws Throwable {
    throw new IllegalArgumentException(args.length + " arguments to " + m);
  }

  public static void runCleanup(CallContext ctx, Throwable t, Consumer saved) {
    ctx.consumer = saved;
    // A checked Throwable is rethrown as it is here, while Kawa wraps it in a WrappedException.
    if (t != null) ModuleBody.<RuntimeException>sneak(t);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneak(Throwable t) throws T {
    throw (T) t;
  }
}
