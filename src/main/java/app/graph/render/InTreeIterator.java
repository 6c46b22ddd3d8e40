package app.graph.render;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ui.tree.model.TreeModel;

/**
 * The incoming edges of the selected nodes through the tree, then the selected edges not among
 * them; the subclasses take the outgoing edges or the reverse order.
 */
class InTreeIterator implements Iterator
{
  private final Iterator edges;

  InTreeIterator(GraphView view, TreeModel tree, int settings)
  {
    this(view, tree, false, false);
  }

  InTreeIterator(GraphView view, TreeModel tree, boolean out, boolean inverted)
  {
    List all = IncidentEdgeIterator.incidentEdges(view, tree, out);
    List selected = SelectedEdgeIterator.selectedEdges(view, true);
    selected.removeAll(all);
    all.addAll(selected);
    if (inverted)
    {
      Collections.reverse(all);
    }
    edges = all.iterator();
  }

  public boolean hasNext()
  {
    return edges.hasNext();
  }

  public Object next()
  {
    return edges.next();
  }
}
