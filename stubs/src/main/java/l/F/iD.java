// Stand-in for the integrated edge label model of the outside layout library (l.*).
package l.F;

import l.A.U;

public class iD implements U {
  /** The default parameter: the middle of the edge. */
  public Object l_4() {
    return Double.valueOf(0.5);
  }
}
