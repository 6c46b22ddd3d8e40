// Stand-in for an option item of the outside option library (l.*), which can't be had: a value.
// It keeps no section and no attributes.
package l.m;

public class d {
  Object value;

  d(Object value) {
    this.value = value;
  }

  /** Sets an attribute; the stand-in keeps none. */
  public void l(Object attribute, Object value) {
  }
}
