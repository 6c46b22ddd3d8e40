// Stand-in for the option group of the outside option library (l.*), which can't be had: it makes
// items depend on the value of a choice item, which the stand-in does not keep.
package l.m;

public class yZ {
  public yZ(ru options) {
  }

  /** The condition that the choice item holds the value. */
  public Object l(n item, Object value) {
    return new Object[] {item, value};
  }

  /** Makes the item depend on the condition. */
  public void l(Object condition, d item) {
  }
}
