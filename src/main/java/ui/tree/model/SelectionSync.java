/*
 * Mirrors graph selection into the tree selection held by a GraphTreeSelection. Selection events
 * and node-changed graph events both turn a node into a TreePath ending with that node, then add
 * it to or remove it from the tree selection according to the graph's current selected state.
 * Between batch-begin and batch-end graph events the paths are collected in two sets instead, and
 * the outermost batch end passes them through prunePaths and applies them in two bulk calls,
 * additions first.
 */
package ui.tree.model;

import java.util.Collection;
import java.util.HashSet;

import javax.swing.tree.TreePath;

import app.graph.SelectionEvent;
import app.graph.SelectionListener;
import app.graph.ViewGraph;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;

/**
 * Listens to selection changes in the owner graph and updates the tree selection.
 */
class SelectionSync implements SelectionListener, GraphListener {
  private final GraphTreeSelection owner;
  /**
   * Nesting depth of open batches; paths are deferred while it is above zero.
   */
  int pendingDepth;
  /**
   * Sets of TreePaths, so a path reported twice in one batch is applied once.
   */
  Collection pendingAdded;
  Collection pendingRemoved;

  SelectionSync(GraphTreeSelection owner) {
    this.owner = owner;
    this.pendingDepth = 0;
    pendingAdded = new HashSet();
    pendingRemoved = new HashSet();
  }

  public void onGraph2DSelectionEvent(SelectionEvent event) {
    if (event.getSubject() instanceof Node) {
      Node node = (Node) event.getSubject();
      Object[] path = owner.tree.getPathToRoot(node);
      // getPathToRoot yields the parent path; the node itself is appended as the last component.
      TreePath newPath = new TreePath(path).pathByAddingChild(node);
      if (event.getGraph().isSelected(node)) {
        if (pendingDepth > 0) {
          // Moving a path between the two sets keeps only the latest state: selecting then
          // deselecting a node in one batch leaves it only in pendingRemoved.
          pendingAdded.add(newPath);
          pendingRemoved.remove(newPath);
        } else {
          owner.addSelectionPath(newPath);
        }
      } else {
        if (pendingDepth > 0) {
          pendingRemoved.add(newPath);
          pendingAdded.remove(newPath);
        } else {
          owner.removeSelectionPath(newPath);
        }
      }
    }
  }

  public void onGraphEvent(GraphEvent event) {
    // type 12 opens and type 13 closes a batch of changes
    if (event.getType() == GraphEvent.BATCH_BEGIN) {
      pendingDepth++;
    }
    if (event.getType() == GraphEvent.BATCH_END) {
      pendingDepth--;
      // Only the outermost batch end flushes; inner ends just lower the depth.
      if (pendingDepth == 0) {
        owner.prunePaths(pendingAdded);
        if (!pendingAdded.isEmpty()) {
          owner.addSelectionPaths((TreePath[]) pendingAdded.
              toArray(new TreePath[pendingAdded.size()]));
          pendingAdded.clear();
        }
        owner.prunePaths(pendingRemoved);
        if (!pendingRemoved.isEmpty()) {
          owner.removeSelectionPaths((TreePath[]) pendingRemoved.
              toArray(new TreePath[pendingRemoved.size()]));
          pendingRemoved.clear();
        }
      }
    }

    // Node changes re-read the selected state, so the tree follows whatever the graph reports for
    // that node now.
    if (event.getType() == GraphEvent.NODE_CHANGED) {
      Node node = (Node) event.getData();
      // The node's graph must be a ViewGraph for this cast to succeed.
      ViewGraph graph = (ViewGraph) node.getGraph();
      Object[] path = owner.tree.getPathToRoot(node);
      TreePath newPath = new TreePath(path).pathByAddingChild(node);
      if (graph.isSelected(node)) {
        if (this.pendingDepth > 0) {
          pendingAdded.add(newPath);
          pendingRemoved.remove(newPath);
        } else {
          owner.addSelectionPath(newPath);
        }
      } else {
        if (this.pendingDepth > 0) {
          pendingRemoved.add(newPath);
          pendingAdded.remove(newPath);
        } else {
          owner.removeSelectionPath(newPath);
        }
      }
    }
  }
}
