// Stand-in for the layout graph of the outside layout library (l.*), which can't be had: nodes,
// edges, hidden edges and data providers by key.
package l.A;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reflect.O;
import app.reflect.W;
import l.l.w;
import l.l.x;

public class ly {
  public final List nodes = new ArrayList();
  public final List edges = new ArrayList();
  private final Map providers = new HashMap();

  public w createNode(double cx, double cy) {
    w node = new w();
    node.x = cx;
    node.y = cy;
    nodes.add(node);
    return node;
  }

  public x createEdge(w source, w target) {
    x edge = new x(source, target);
    edges.add(edge);
    return edge;
  }

  /** The data provider under the key, or null. */
  public O l(Object key) {
    return (O) providers.get(key);
  }

  /** Registers the provider under the key; null removes the key. */
  public void l(Object key, O provider) {
    if (provider == null) {
      providers.remove(key);
    } else {
      providers.put(key, provider);
    }
  }

  /** A cursor over all edges. */
  public W l_20() {
    return new W(edges);
  }
}
