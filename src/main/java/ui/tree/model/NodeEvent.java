package ui.tree.model;

import app.reflect.Graph;

/**
 * A change in the tree: 0 node inserted, 1 node removed, 2 node changed, 3 nodes moved, 4 node kind
 * changed, 10 delivery suspended, 11 delivery resumed. Its data is the node (for a move the list of
 * moved nodes), its parent the graph it happened in (for a move the old graph).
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
