// Stand-in for the data provider adapter of the outside layout library (l.*), which can't be
// had: no value, false and 0 for every key until a subclass answers.
package l.O;

import app.reflect.O;

public class b implements O {
  public Object get(Object key) {
    return null;
  }

  public boolean getBool(Object key) {
    return false;
  }

  public double getDouble(Object key) {
    return 0;
  }
}
