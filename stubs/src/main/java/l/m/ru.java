// Stand-in for the option handler of the outside option library (l.*), which can't be had: named
// items in sections, created with their defaults. Creating an item again replaces it.
package l.m;

import java.util.LinkedHashMap;
import java.util.Map;

public class ru {
  private final String name;
  private final Map items = new LinkedHashMap();
  private String section;

  public ru(String name) {
    this.name = name;
  }

  /** Starts a section; later items belong to it. */
  public void c_10(String section) {
    this.section = section;
  }

  private d add(String key, d item) {
    items.put(key, item);
    return item;
  }

  public n l(String key, String[] choices, int index) {
    return (n) add(key, new n(choices, index, section));
  }

  public d l(String key, double value, double min, double max) {
    d item = add(key, new d(Double.valueOf(value), section));
    item.l(I.w, Double.valueOf(min));
    return item;
  }

  public d l(String key, int value, int min, int max) {
    d item = add(key, new d(Integer.valueOf(value), section));
    item.l(I.w, Integer.valueOf(min));
    return item;
  }

  public d l(String key, int value) {
    return add(key, new d(Integer.valueOf(value), section));
  }

  public d l(String key, boolean value) {
    return add(key, new d(Boolean.valueOf(value), section));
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
