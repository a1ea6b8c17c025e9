// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.lists;

import java.util.ArrayList;

public class LList {
  public static final LList Empty = new LList();

  LList() {}

  public static Pair list1(Object a) { return new Pair(a, Empty); }

  public static Pair list2(Object a, Object b) { return new Pair(a, list1(b)); }

  public static Pair list3(Object a, Object b, Object c) { return new Pair(a, list2(b, c)); }

  public static Pair list4(Object a, Object b, Object c, Object d) { return new Pair(a, list3(b, c, d)); }

  public static LList makeList(Object[] a, int start) {
    LList r = Empty;
    for (int i = a.length; --i >= start; ) r = new Pair(a[i], r);
    return r;
  }

  public static LList reverseInPlace(Object list) {
    LList r = Empty;
    // Any tail that is not a Pair ends the loop and is dropped, while Kawa casts each tail other
    // than Empty to Pair and throws.
    while (list instanceof Pair) {
      Pair p = (Pair) list;
      list = p.cdr;
      p.cdr = r;
      r = p;
    }
    return r;
  }

  public Object[] toArray() {
    ArrayList<Object> v = new ArrayList<>();
    for (Object p = this; p instanceof Pair; p = ((Pair) p).cdr) v.add(((Pair) p).car);
    return v.toArray();
  }
}
