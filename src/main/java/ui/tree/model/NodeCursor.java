package ui.tree.model;

import app.reflect.Edge;
import app.reflect.EdgeSequence;
import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeList;

/**
 * Handle for a (sub)graph and a node.
 */
class NodeCursor {
  Graph graph;
  Node node;

  private final GraphTree tree;

  NodeCursor(GraphTree tree, Graph graph, Node node) {
    this.tree = tree;
    this.graph = graph;
    this.node = node;
  }

  Graph getCurrentGraph() {
    return node != null ? node.getGraph() : null;
  }

  /**
   * Null when the node has no graph; otherwise the cursor for the node's graph.
   */
  NodeCursor getParentCursor() {
    Graph gr = getCurrentGraph();
    return gr != null ? GraphTree.cursorFor(tree, gr) : null;
  }

  /**
   * Returns the graph of this cursor.
   */
  Graph getGraph() {
    return graph;
  }

  /**
   * Returns the node of this cursor.
   */
  Node getNode() {
    return node;
  }

  /**
   * Creates a list that starts with <var>node</var> and continues with the
   * nodes standing for the graphs that enclose it, up to this cursor's graph
   * or the root graph.
   *
   * @param node the node to start the list with.
   * @return the list, or {@code null} if the walk ran out of graphs.
   */
  NodeList buildPath(Node node) {
    // Example: a node in G3, where G3 is nested in G2 and G2 in this cursor's graph G1, yields
    // [node, node of G3, node of G2].
    if (node.getGraph() != graph) {
      Graph g = node.getGraph();
      NodeList newPath = new NodeList();
      for (newPath.add(node); g != null && g != graph && g != tree.getRootGraph();) {
        newPath.add(tree.getGraphNode(g));

        g = tree.getParentGraph(g);
      }
      return g != null ? newPath : null;
    } else {
      NodeList newPath = new NodeList();
      newPath.add(node);
      return newPath;
    }
  }

  /**
   * Removes the edges of the enclosing graphs whose handles refer to
   * <var>node</var>; a folder node loses its inner graph first.
   */
  void clearNodeSelection(Node node) {
    // A folder's inner graph is emptied and detached first. The same node is then handled again.
    if (tree.isFolderNode(node)) {
      tree.getInnerGraph(node).clear();
      tree.removeInnerGraph(node);
      clearNodeSelection(node);
      return;
    }

    Node n = getNode();
    NodeCursor parent = getParentCursor();

    // Walks upward from this cursor's node. In each enclosing graph it removes the edges whose
    // handle has node as source or target.
    while (parent != null) {
      Graph graph = n.getGraph();
      for (EdgeSequence adjacent = n.edges(); adjacent.ok(); adjacent.next()) {
        Edge edge = (Edge) adjacent.current();
        EdgeHandle handle = GraphTree.edgeHandle(tree, edge);
        if (handle != null) {
          if (handle.getSource() == node || handle.getTarget() == node) {
            graph.removeEdge(edge);
          }
        }
      }
      n = parent.getNode();
      parent = parent.getParentCursor();
    }
  }

}
