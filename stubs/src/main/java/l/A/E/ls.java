// Plain stand-in for the balloon layouter of the outside layout library (l.*), which can't be
// had. It picks a root by its policy, spans a breadth-first tree from it, puts the root at the
// origin and each tree level on a ring of radius depth * minimal edge length, spread over the root
// wedge, and hands the other edges to its routing stage. Nodes outside the root's connected part
// stay where they are.
package l.A.E;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.reflect.O;
import l.A.cT;
import l.A.lJ;
import l.A.ly;
import l.l.w;
import l.l.x;

public class ls implements cT {
  /** Key of the provider that marks the selected root. */
  public static final Object e_2 = "l.A.E.ls.SELECTED_ROOT_DPKEY";

  private final lJ labeling = new lJ();
  private byte rootPolicy;
  private int childWedge = 340;
  private int rootWedge = 360;
  private int minimalEdgeLength = 40;
  private double compactness = 0.5;
  private boolean allowOverlaps;
  private boolean fromSketch;
  private boolean integratedEdgeLabeling;
  private boolean straightenChains;
  private byte childPolicy;
  private boolean nodeLabeling;
  private boolean considerCurrentPosition;
  private byte nodeLabelingPolicy;
  private boolean selectionOnly;
  private o routing;

  public Object K() {
    return labeling;
  }

  public int l_12() {
    return childWedge;
  }

  public int y_4() {
    return rootWedge;
  }

  public int r_4() {
    return minimalEdgeLength;
  }

  public double y_5() {
    return compactness;
  }

  public boolean p() {
    return allowOverlaps;
  }

  public boolean x() {
    return fromSketch;
  }

  public int i_4() {
    return childPolicy;
  }

  public boolean A() {
    return straightenChains;
  }

  public void r(byte policy) {
    rootPolicy = policy;
  }

  public void y(int wedge) {
    childWedge = wedge;
  }

  public void c(int wedge) {
    rootWedge = wedge;
  }

  public void l(int length) {
    minimalEdgeLength = length;
  }

  public void c(double factor) {
    compactness = factor;
  }

  public void p(boolean allow) {
    allowOverlaps = allow;
  }

  public void S(boolean sketch) {
    fromSketch = sketch;
  }

  public void x(boolean integrated) {
    integratedEdgeLabeling = integrated;
  }

  public void m(boolean straighten) {
    straightenChains = straighten;
  }

  public void y(byte policy) {
    childPolicy = policy;
  }

  public void O(boolean labelNodes) {
    nodeLabeling = labelNodes;
  }

  public void A(boolean consider) {
    considerCurrentPosition = consider;
  }

  public void c(byte policy) {
    nodeLabelingPolicy = policy;
  }

  public void K(boolean selected) {
    selectionOnly = selected;
  }

  public void m(o routing) {
    this.routing = routing;
  }

  public boolean canLayout(ly graph) {
    return true;
  }

  public void doLayout(ly graph) {
    if (graph.nodes.isEmpty()) {
      return;
    }
    w root = root(graph);
    Map depth = new HashMap();
    List order = new ArrayList();
    List treeEdges = new ArrayList();
    depth.put(root, Integer.valueOf(0));
    order.add(root);
    for (int i = 0; i < order.size(); i++) {
      w node = (w) order.get(i);
      for (Iterator e = new ArrayList(graph.edges).iterator(); e.hasNext();) {
        x edge = (x) e.next();
        w other = edge.l_6() == node ? edge.c() : edge.c() == node ? edge.l_6() : null;
        if (other != null && !depth.containsKey(other)) {
          depth.put(other, Integer.valueOf(((Integer) depth.get(node)).intValue() + 1));
          order.add(other);
          treeEdges.add(edge);
        }
      }
    }
    Map rings = new HashMap();
    for (Iterator i = order.iterator(); i.hasNext();) {
      Object d = depth.get(i.next());
      rings.put(d, Integer.valueOf(rings.containsKey(d) ? ((Integer) rings.get(d)).intValue() + 1 : 1));
    }
    Map placed = new HashMap();
    for (Iterator i = order.iterator(); i.hasNext();) {
      w node = (w) i.next();
      Integer d = (Integer) depth.get(node);
      int index = placed.containsKey(d) ? ((Integer) placed.get(d)).intValue() : 0;
      placed.put(d, Integer.valueOf(index + 1));
      double angle = Math.toRadians(rootWedge * index / (double) ((Integer) rings.get(d)).intValue());
      double radius = d.intValue() * minimalEdgeLength;
      node.x = radius * Math.cos(angle);
      node.y = radius * Math.sin(angle);
    }
    List others = new ArrayList();
    for (Iterator e = graph.edges.iterator(); e.hasNext();) {
      x edge = (x) e.next();
      edge.bends.clear();
      if (!treeEdges.contains(edge)) {
        others.add(edge);
      }
    }
    if (routing != null) {
      routing.route(graph, others);
    }
  }

  /**
   * Directed: the node with the fewest incoming edges, the first of ties. Center: the node with
   * the least largest distance to the others. Weighted center: the node with the most edges.
   * Selected: the first node the provider under e_2 marks. The first node where none fits.
   */
  private w root(ly graph) {
    O selected = graph.l(e_2);
    w best = (w) graph.nodes.get(0);
    int bestValue = Integer.MAX_VALUE;
    for (Iterator i = graph.nodes.iterator(); i.hasNext();) {
      w node = (w) i.next();
      int value;
      if (rootPolicy == 0) {
        value = 0;
        for (Iterator e = graph.edges.iterator(); e.hasNext();) {
          x edge = (x) e.next();
          value += edge.c() == node && edge.l_6() != node ? 1 : 0;
        }
      } else if (rootPolicy == 1) {
        value = eccentricity(graph, node);
      } else if (rootPolicy == 3) {
        value = selected != null && selected.getBool(node) ? 0 : 1;
      } else {
        value = -node.edges.size();
      }
      if (value < bestValue) {
        best = node;
        bestValue = value;
      }
    }
    return best;
  }

  private static int eccentricity(ly graph, w start) {
    Map distance = new HashMap();
    List queue = new ArrayList();
    distance.put(start, Integer.valueOf(0));
    queue.add(start);
    int largest = 0;
    for (int i = 0; i < queue.size(); i++) {
      w node = (w) queue.get(i);
      int d = ((Integer) distance.get(node)).intValue();
      largest = Math.max(largest, d);
      for (Iterator e = graph.edges.iterator(); e.hasNext();) {
        x edge = (x) e.next();
        w other = edge.l_6() == node ? edge.c() : edge.c() == node ? edge.l_6() : null;
        if (other != null && !distance.containsKey(other)) {
          distance.put(other, Integer.valueOf(d + 1));
          queue.add(other);
        }
      }
    }
    return largest;
  }
}
