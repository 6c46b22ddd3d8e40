// Stand-in for the ray-like node label model of the outside layout library (l.*).
package l.F;

import l.A.cg;

public class yg implements cg {
  /** The default parameter: the ray angle 0. */
  public Object l_4() {
    return Double.valueOf(0);
  }
}
