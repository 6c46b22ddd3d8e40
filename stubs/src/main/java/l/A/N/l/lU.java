// Plain stand-in for the orthogonal edge router of the outside layout library (l.*), which can't
// be had: each edge marked under its key gets one corner bend, horizontal first in style 2 and
// vertical first otherwise.
package l.A.N.l;

import java.util.Iterator;

import app.reflect.O;
import l.A.cT;
import l.A.ly;
import l.l.x;

public class lU implements cT {
  private final Object key = new Object();
  private boolean crossingMinimization;
  private byte style;

  public void y(boolean minimize) {
    crossingMinimization = minimize;
  }

  public void l(byte style) {
    this.style = style;
  }

  /** Key of the provider that marks the edges to route. */
  public Object l_8() {
    return key;
  }

  public boolean canLayout(ly graph) {
    return true;
  }

  public void doLayout(ly graph) {
    O marked = graph.l(key);
    for (Iterator i = graph.edges.iterator(); i.hasNext();) {
      x edge = (x) i.next();
      if (marked != null && marked.getBool(edge)) {
        edge.bends.clear();
        if (style == 2) {
          edge.bends.add(new double[] {edge.c().x, edge.l_6().y});
        } else {
          edge.bends.add(new double[] {edge.l_6().x, edge.c().y});
        }
      }
    }
  }
}
