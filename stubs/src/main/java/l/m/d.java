// Stand-in for an option item of the outside option library (l.*), which can't be had: a value,
// its section and its attributes.
package l.m;

import java.util.HashMap;
import java.util.Map;

public class d {
  Object value;
  final String section;
  final Map attributes = new HashMap();

  d(Object value, String section) {
    this.value = value;
    this.section = section;
  }

  /** Sets an attribute. */
  public void l(Object attribute, Object value) {
    attributes.put(attribute, value);
  }
}
