package ui.tree.model;

import app.reflect.Graph;

/**
 * A change in the tree: 0 node inserted, 1 node removed, 2 node changed, 10 delivery suspended,
 * 11 delivery resumed. Its data is the node, its parent the graph it happened in.
 */
class NodeEvent {
  private final int type;
  private final Object data;
  private final Graph parent;

  NodeEvent(int type, Object data, Graph parent) {
    this.type = type;
    this.data = data;
    this.parent = parent;
  }

  int getType() {
    return type;
  }

  Object getData() {
    return data;
  }

  Graph getParent() {
    return parent;
  }
}
