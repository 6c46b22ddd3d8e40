// Plain stand-in for the non-tree edge routing stage of the outside layout library (l.*), which
// can't be had. It marks the edges to route under its key, runs its router, and bundles them
// afterwards when its bundling descriptor says so.
package l.A.E;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.reflect.O;
import l.A.cT;
import l.A.lS;
import l.A.ly;
import l.O.T;
import l.l.x;

public class o {
  private cT router;
  private Object key = "l.A.E.o.ROUTED_EDGES_DPKEY";
  private final lS bundling = new lS();

  public void y(cT router) {
    this.router = router;
  }

  public void c(Object key) {
    this.key = key;
  }

  /** The straight-line router: it clears the bends of the marked edges. */
  public cT r() {
    return new cT() {
      public boolean canLayout(ly graph) {
        return true;
      }

      public void doLayout(ly graph) {
        O marked = graph.l(key);
        for (Iterator i = graph.edges.iterator(); i.hasNext();) {
          x edge = (x) i.next();
          if (marked != null && marked.getBool(edge)) {
            edge.bends.clear();
          }
        }
      }
    };
  }

  public lS l_10() {
    return bundling;
  }

  void route(ly graph, List edges) {
    app.reflect.L marks = T.l_9();
    for (Iterator i = edges.iterator(); i.hasNext();) {
      marks.l(i.next(), Boolean.TRUE);
    }
    O previous = graph.l(key);
    graph.l(key, marks);
    try {
      if (router != null) {
        router.doLayout(graph);
      }
    } finally {
      graph.l(key, previous);
    }
    if (bundling.l_4().isBundled()) {
      new l.A.N.lH(bundling).bundle(graph, edges);
    }
  }
}
