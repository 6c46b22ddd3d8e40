package ui.tree.model;

/**
 * Told of the changes of a tree.
 */
interface NodeEventListener {
  void handleChange(NodeEvent event);
}
