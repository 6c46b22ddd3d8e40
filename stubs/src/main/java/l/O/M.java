// Stand-in for the edge hider of the outside layout library (l.*), which can't be had: it takes
// edges out of a graph and puts them all back.
package l.O;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l.A.ly;
import l.l.x;

public class M {
  private final ly graph;
  private final List hidden = new ArrayList();

  public M(ly graph) {
    this.graph = graph;
  }

  /** Hides the edge. */
  public void c(x edge) {
    if (graph.edges.remove(edge)) {
      edge.l_6().edges.remove(edge);
      edge.c().edges.remove(edge);
      hidden.add(edge);
    }
  }

  /** Brings every hidden edge back. */
  public void c() {
    for (Iterator i = hidden.iterator(); i.hasNext();) {
      x edge = (x) i.next();
      graph.edges.add(edge);
      edge.l_6().edges.add(edge);
      if (edge.c() != edge.l_6()) {
        edge.c().edges.add(edge);
      }
    }
    hidden.clear();
  }
}
