// Stand-in for the option attribute keys of the outside option library (l.*), which can't be had.
package l.m;

public class I {
  /** The least value an item accepts. */
  public static final Object w = "MIN_VALUE";
}
