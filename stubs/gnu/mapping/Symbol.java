// Stand-in for Kawa 1.x: only the members Screen1 calls.
package gnu.mapping;

public abstract class Symbol {
  final String name;

  Symbol(String name) { this.name = name; }

  public String toString() { return name; }
}
