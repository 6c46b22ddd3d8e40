// Plain stand-in for the organic edge router of the outside layout library (l.*), which can't be
// had: each edge marked under n gets one bend at its middle, moved sideways by a quarter of its
// length.
package l.A.N;

import java.util.Iterator;

import app.reflect.O;
import l.A.cT;
import l.A.ly;
import l.l.x;

public class lI implements cT {
  /** Key of the provider that marks the edges to route. */
  public static final Object n = "l.A.N.lI.ROUTED_EDGES_DPKEY";

  public boolean canLayout(ly graph) {
    return true;
  }

  public void doLayout(ly graph) {
    O marked = graph.l(n);
    for (Iterator i = graph.edges.iterator(); i.hasNext();) {
      x edge = (x) i.next();
      if (marked != null && marked.getBool(edge)) {
        double dx = edge.c().x - edge.l_6().x;
        double dy = edge.c().y - edge.l_6().y;
        edge.bends.clear();
        edge.bends.add(new double[] {edge.l_6().x + dx / 2 - dy / 4, edge.l_6().y + dy / 2 + dx / 4});
      }
    }
  }
}
