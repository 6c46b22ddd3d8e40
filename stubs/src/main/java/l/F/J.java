// Stand-in for the arrow type of the outside layout library (l.*), which can't be had.
package l.F;

public class J {
  /** No arrow. */
  public static final J l9 = new J();
}
