package ui.tree.model;

import app.reflect.Node;
import app.util.MapAdapter;

/**
 * Maps each {@link Node} through {@link GraphTree#mapNode}.
 */
class NodeMapper extends MapAdapter {
  private final GraphTree tree;

  NodeMapper(GraphTree tree) {
    this.tree = tree;
  }

  /**
   * Every key must be a Node, since any other key fails the cast.
   */
  @Override
  public Object get(Object key) {
    Node node = (Node) key;
    return tree.mapNode(node);
  }
}
