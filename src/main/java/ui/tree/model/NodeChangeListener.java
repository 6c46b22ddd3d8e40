package ui.tree.model;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * Receives notifications about an edge and the two nodes it concerns.
 */
public interface NodeChangeListener {
  void onChange(Edge e, boolean hierarchical, Node child, Node parent);
}
