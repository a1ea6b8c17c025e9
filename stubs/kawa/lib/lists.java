// Stand-in for Kawa 1.x: only the members Screen1 calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = nth(0), cadr = nth(1), caddr = nth(2), cadddr = nth(3);
  public static final Procedure cdr = new Procedure() {
    public Object applyN(Object[] a) { return ((Pair) a[0]).getCdr(); }
  };

  private static Procedure nth(int n) {
    return new Procedure() {
      public Object applyN(Object[] a) {
        Object p = a[0];
        // A non-pair argument throws ClassCastException here, while Kawa reports it as a WrongType
        // error.
        for (int i = 0; i < n; i++) p = ((Pair) p).getCdr();
        return ((Pair) p).getCar();
      }
    };
  }

  public static Pair cons(Object car, Object cdr) { return Pair.make(car, cdr); }

  public static LList reverse(Object list) {
    LList r = LList.Empty;
    for (Object p = list; p instanceof Pair; p = ((Pair) p).getCdr()) r = cons(((Pair) p).getCar(), r);
    return r;
  }
}
