package ui.tree.model;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeSequence;

/**
 * A node sequence over the outgoing edges of a node, yielding the nodes that
 * the tree's node map assigns to the edge targets.
 */
final class NodeIterator implements NodeSequence {
  Edge edge;
  Node node;

  private final GraphTree tree;

  /**
   * Creates a new instance.
   */
  NodeIterator(GraphTree tree, Node node) {
    this.tree = tree;
    this.node = node;
    // With no out edges, ok() is false from the start.
    edge = node.firstOutEdge();
  }

  /**
   * Yields the node the map assigns to the edge target, not the target itself.
   */
  public Object current() {
    return GraphTree.nodeMap(tree).get(edge.target());
  }

  /**
   * Wraps from the last edge to the first. next() instead runs off the end.
   */
  public void cyclicNext() {
    edge = edge.nextOutEdge();
    if (edge == null) {
      edge = node.firstOutEdge();
    }
  }

  public void cyclicPrev() {
    edge = edge.prevOutEdge();
    if (edge == null) {
      edge = node.lastOutEdge();
    }
  }

  public void next() {
    edge = edge.nextOutEdge();

  }

  public Node node() {
    return (Node) GraphTree.nodeMap(tree).get(
        (edge.target()));
  }

  public boolean ok() {
    return edge != null;
  }

  public void prev() {
    edge = edge.prevOutEdge();
  }

  /**
   * Counts out edges, whatever the node map returns for their targets.
   */
  public int size() {
    return node.outDegree();
  }

  public void toFirst() {
    edge = node.firstOutEdge();
  }

  public void toLast() {
    edge = node.lastOutEdge();
  }
}
