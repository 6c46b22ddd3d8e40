// Plain stand-in for the edge bundler of the outside layout library (l.*), which can't be had:
// every bundled edge gets one bend on the way from its middle to the centre of all bundled
// edges' middles, strength of the way along.
package l.A.N;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reflect.O;
import l.A.cT;
import l.A.lS;
import l.A.ly;
import l.l.x;

public class lH implements cT {
  private final lS settings;
  private long maximumDuration;

  /** A bundler whose default descriptor bundles every edge. */
  public lH() {
    this(new lS());
    settings.l_4().c(true);
  }

  public lH(lS settings) {
    this.settings = settings;
  }

  public void l(long duration) {
    maximumDuration = duration;
  }

  public lS l_6() {
    return settings;
  }

  public boolean canLayout(ly graph) {
    return true;
  }

  /** Bundles the edges whose descriptor, or else the default one, says so. */
  public void doLayout(ly graph) {
    O descriptors = graph.l(lS.y);
    List bundled = new ArrayList();
    for (Iterator i = graph.edges.iterator(); i.hasNext();) {
      x edge = (x) i.next();
      Object descriptor = descriptors == null ? null : descriptors.get(edge);
      l.A.lH d = descriptor == null ? settings.l_4() : (l.A.lH) descriptor;
      if (d.isBundled()) {
        bundled.add(edge);
      }
    }
    bundle(graph, bundled);
  }

  public void bundle(ly graph, List edges) {
    if (edges.isEmpty()) {
      return;
    }
    double cx = 0;
    double cy = 0;
    for (Iterator i = edges.iterator(); i.hasNext();) {
      x edge = (x) i.next();
      cx += (edge.l_6().x + edge.c().x) / 2 / edges.size();
      cy += (edge.l_6().y + edge.c().y) / 2 / edges.size();
    }
    for (Iterator i = edges.iterator(); i.hasNext();) {
      x edge = (x) i.next();
      double mx = (edge.l_6().x + edge.c().x) / 2;
      double my = (edge.l_6().y + edge.c().y) / 2;
      edge.bends.clear();
      edge.bends.add(new double[] {mx + settings.getStrength() * (cx - mx), my + settings.getStrength() * (cy - my)});
    }
  }
}
