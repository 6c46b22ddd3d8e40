// Stand-in for the option handler of the outside option library (l.*), which can't be had: named
// items created with their defaults. Creating an item again replaces it. It keeps no sections.
package l.m;

import java.util.LinkedHashMap;
import java.util.Map;

public class ru {
  private final Map items = new LinkedHashMap();

  public ru(String name) {
  }

  /** Starts a section; the stand-in keeps none. */
  public void c_10(String section) {
  }

  private d add(String key, d item) {
    items.put(key, item);
    return item;
  }

  public n l(String key, String[] choices, int index) {
    return (n) add(key, new n(choices, index));
  }

  public d l(String key, double value, double min, double max) {
    return add(key, new d(Double.valueOf(value)));
  }

  public d l(String key, int value, int min, int max) {
    return add(key, new d(Integer.valueOf(value)));
  }

  public d l(String key, int value) {
    return add(key, new d(Integer.valueOf(value)));
  }

  public d l(String key, boolean value) {
    return add(key, new d(Boolean.valueOf(value)));
  }

  private Object value(String key) {
    return ((d) items.get(key)).value;
  }

  public boolean l_16(String key) {
    return ((Boolean) value(key)).booleanValue();
  }

  public String l_18(String key) {
    return (String) value(key);
  }

  public Object c_8(String key) {
    return value(key);
  }

  public int l_13(String key) {
    return ((Number) value(key)).intValue();
  }

  public double l_15(String key) {
    return ((Number) value(key)).doubleValue();
  }
}
