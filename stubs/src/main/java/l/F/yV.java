// Stand-in for the view graph of the outside layout library (l.*), which can't be had: a layout
// graph with selection and the realizers of its nodes and edges.
package l.F;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reflect.E;
import app.reflect.W;
import l.A.ly;
import l.l.w;
import l.l.x;

public class yV extends ly {
  private final Set selection = new HashSet();
  private final Map realizers = new HashMap();

  public void setSelected(Object item, boolean selected) {
    if (selected) {
      selection.add(item);
    } else {
      selection.remove(item);
    }
  }

  /** Whether the node or edge is selected. */
  public boolean c_20(Object item) {
    return selection.contains(item);
  }

  /** A cursor over all nodes. */
  public E l_19() {
    return new E(nodes);
  }

  /** A cursor over the selected nodes. */
  public E c_11() {
    return new E(selected(nodes));
  }

  /** A cursor over the selected edges. */
  public W c_17() {
    return new W(selected(edges));
  }

  private List selected(List items) {
    List result = new ArrayList();
    for (Iterator i = items.iterator(); i.hasNext();) {
      Object item = i.next();
      if (selection.contains(item)) {
        result.add(item);
      }
    }
    return result;
  }

  /** The realizer of an edge of the graph, or null for any other key. */
  public l5 l_50(x edge) {
    if (!realizers.containsKey(edge) && edges.contains(edge)) {
      realizers.put(edge, new l5());
    }
    return (l5) realizers.get(edge);
  }

  /** The realizer of the node. */
  public rm l_49(w node) {
    if (!realizers.containsKey(node)) {
      realizers.put(node, new rm());
    }
    return (rm) realizers.get(node);
  }
}
