/*
 * Collects edges in one eager pass when the iterator is built, then serves them from a list. The
 * pass walks the view graph's nodes in order and handles only the selected ones. For each, it
 * keeps the edges whose source (out) or target equals that node, then recurses into the node's
 * inner graph from the tree. A shared result list removes duplicates and keeps first-seen order.
 */
package app.graph.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reflect.Edge;
import app.reflect.EdgeSequence;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCursor;
import ui.tree.model.TreeModel;

/**
 * The outgoing (out) or incoming edges of the selected nodes of a view, in node order. With a
 * tree, a selected folder node adds those edges of every node nested in it.
 */
class IncidentEdgeIterator implements Iterator
{
  private final Iterator edges;

  IncidentEdgeIterator(GraphView view, int settings, boolean out)
  {
    // A null tree means no inner graphs are visited, so only the selected nodes' own edges count.
    this(view, null, settings, out);
  }

  IncidentEdgeIterator(GraphView view, TreeModel tree, int settings, boolean out)
  {
    // Selection changes after construction are not seen by this iterator.
    edges = incidentEdges(view, tree, out).iterator();
  }

  static List incidentEdges(GraphView view, TreeModel tree, boolean out)
  {
    List result = new ArrayList();
    for (NodeCursor c = view.getGraph().nodes(); c.ok(); c.next())
    {
      if (view.getGraph().isSelected(c.node()))
      {
        collect(c.node(), tree, out, result);
      }
    }
    return result;
  }

  private static void collect(Node node, TreeModel tree, boolean out, List result)
  {
    for (EdgeSequence e = node.edges(); e.ok(); e.next())
    {
      Edge edge = (Edge) e.current();
      // For an edge from A to B with both nodes selected and out set, the edge is added while
      // visiting A and skipped at B. The contains check drops any edge that is reached a second
      // time.
      if ((out ? edge.source() : edge.target()) == node && !result.contains(edge))
      {
        result.add(edge);
      }
    }
    // Every node of an inner graph is visited, whether or not it is selected, and to any depth of
    // nesting.
    Graph inner = tree == null ? null : tree.getInnerGraph(node);
    if (inner != null)
    {
      for (NodeCursor c = inner.nodes(); c.ok(); c.next())
      {
        collect(c.node(), tree, out, result);
      }
    }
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
