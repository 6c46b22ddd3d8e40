package ui.tree.model;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import app.reflect.Node;

/**
 * A tree selection that follows the selection of the tree's graphs.
 */
public class GraphTreeSelection extends DefaultTreeSelectionModel {
  final GraphTree tree;
  private final SelectionSync sync;

  public GraphTreeSelection(GraphTree tree) {
    this.tree = tree;
    this.sync = new SelectionSync(this);
    tree.accept(new NodeStyleUpdater(this));
  }

  static SelectionSync selectionSync(GraphTreeSelection owner) {
    return owner.sync;
  }

  /**
   * Drops the paths whose node is no longer in a graph of the tree.
   */
  void prunePaths(Collection paths) {
    for (Iterator i = paths.iterator(); i.hasNext();) {
      Node node = (Node) ((TreePath) i.next()).getLastPathComponent();
      if (node.getGraph() == null || !tree.manages(node.getGraph())) {
        i.remove();
      }
    }
  }
}
