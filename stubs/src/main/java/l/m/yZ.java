// Stand-in for the option group of the outside option library (l.*), which can't be had: it makes
// items depend on the value of a choice item.
package l.m;

import java.util.HashMap;
import java.util.Map;

public class yZ {
  private final ru options;
  private final Map dependencies = new HashMap();

  public yZ(ru options) {
    this.options = options;
  }

  /** The condition that the choice item holds the value. */
  public Object l(n item, Object value) {
    return new Object[] {item, value};
  }

  /** Makes the item depend on the condition. */
  public void l(Object condition, d item) {
    dependencies.put(item, condition);
  }
}
