// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.lists;

public class PairWithPosition extends Pair {
  PairWithPosition(Object car, Object cdr) { super(car, cdr); }

  /** The source position is not kept. */
  public static PairWithPosition make(Object car, Object cdr, String file, int pos) {
    return new PairWithPosition(car, cdr);
  }
}
