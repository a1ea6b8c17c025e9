// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.math;

public class IntNum extends Number {
  private final int v;

  private IntNum(int v) { this.v = v; }

  /**
   * A new object on every call, equal only to itself; Kawa's IntNum.make reuses cached small
   * values and IntNum compares by value.
   */
  public static IntNum make(int v) { return new IntNum(v); }

  public int intValue() { return v; }

  public long longValue() { return v; }

  public float floatValue() { return v; }

  public double doubleValue() { return v; }

  public String toString() { return Integer.toString(v); }
}
