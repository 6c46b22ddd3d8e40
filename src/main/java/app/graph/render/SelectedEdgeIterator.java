package app.graph.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The selected edges of a view, in graph order when out is set and in reverse order otherwise.
 */
class SelectedEdgeIterator implements Iterator
{
  private final Iterator edges;

  SelectedEdgeIterator(GraphView view, int settings, boolean out)
  {
    edges = selectedEdges(view, out).iterator();
  }

  static List selectedEdges(GraphView view, boolean out)
  {
    List result = new ArrayList();
    for (Iterator i = view.getGraph().edges(); i.hasNext(); )
    {
      Object edge = i.next();
      if (view.getGraph().isSelected(edge))
      {
        result.add(edge);
      }
    }
    if (!out)
    {
      Collections.reverse(result);
    }
    return result;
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
