// Stand-in for Kawa 1.x: only the members Screen1 calls.
package kawa.lib;

import gnu.mapping.Procedure;

public class strings {
  public static final Procedure string$Mnappend = new Procedure() {
    public Object applyN(Object[] a) { return stringAppend(a); }
  };

  public static CharSequence stringAppend(Object... args) {
    StringBuilder b = new StringBuilder();
    for (Object a : args) b.append(a);
    return b.toString();
  }
}
