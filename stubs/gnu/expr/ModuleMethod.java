// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.expr;

import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
  public final int selector;
  private final ModuleBody body;
  private final Object name;
  private final int numArgs; // (max << 12) | min

  public ModuleMethod(ModuleBody body, int selector, Object name, int numArgs) {
    this.body = body;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /** Properties (source locations) are not kept. */
  public void setProperty(String key, Object value) {}

  public Object applyN(Object[] a) throws Throwable {
    int n = a.length;
    // A negative numArgs, which Kawa reads as no upper limit, makes this check reject every call
    // here.
    if (n < (numArgs & 0xfff) || n > numArgs >> 12) throw new IllegalArgumentException(n + " arguments to " + this);
    switch (n) {
      case 0: return body.apply0(this);
      case 1: return body.apply1(this, a[0]);
      case 2: return body.apply2(this, a[0], a[1]);
      case 4: return body.apply4(this, a[0], a[1], a[2], a[3]);
      default: return body.applyN(this, a);
    }
  }

  public String toString() { return "#<procedure " + (name == null ? selector : name) + ">"; }
}
