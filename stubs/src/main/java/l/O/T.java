// Stand-in for the data provider factory of the outside layout library (l.*), which can't be had.
package l.O;

import java.util.HashMap;
import java.util.Map;

import app.reflect.L;

public class T {
  /** A new writable provider backed by a hash map. */
  public static L l_9() {
    return new F() {
      private final Map values = new HashMap();

      public void l(Object key, Object value) {
        values.put(key, value);
      }

      public Object get(Object key) {
        return values.get(key);
      }

      public boolean getBool(Object key) {
        return Boolean.TRUE.equals(values.get(key));
      }

      public double getDouble(Object key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
      }
    };
  }
}
