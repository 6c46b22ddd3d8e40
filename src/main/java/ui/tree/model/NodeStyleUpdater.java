package ui.tree.model;

import app.graph.ViewGraph;
import app.reflect.Graph;

/**
 * Visitor that registers the listener of the owning
 * {@link GraphTreeSelection} on each visited graph.
 */
class NodeStyleUpdater implements NodeVisitor {
  private final GraphTreeSelection owner;

  NodeStyleUpdater(GraphTreeSelection owner) {
    this.owner = owner;
  }

  /**
   * One listener from owner is added both as graph listener and, for view graphs, as selection
   * listener. Batch markers and selection changes therefore reach the same object.
   */
  public void visit(Graph graph) {
    graph.addGraphListener(GraphTreeSelection.selectionSync(owner));
    if (graph instanceof ViewGraph) {
      ((ViewGraph) graph).addSelectionListener(GraphTreeSelection.selectionSync(owner));
    }
  }
}
