/*
 * Turns node change notifications into Swing TreeModelEvents for the listeners held by a
 * GraphTreeModel. handleChange chooses the work by event type. Single insertions, removals and
 * changes become one-child events, while moves and changes in a sorted model are reported as a
 * removal followed by an insertion. Inserted folders also report their whole inner graph through
 * fireSubtreeInserted. Each node event is either fired at once or, while suspendDepth is above
 * zero, queued in pendingEvents; when the last resume brings the depth back to zero, the queue is
 * flushed by replaying a lone event or by one treeStructureChanged, and the model's
 * afterStructureChange is called.
 */
package ui.tree.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeList;
import app.reflect.NodeSequence;

/**
 * Listener that is notified about node changes and fires the appropriate
 * TreeModelEvents to the tree model listeners.<br>
 * <br>
 * While event delivery is suspended the events are collected. When delivery
 * resumes and more than one event is pending, a single treeStructureChanged
 * for the common ancestor graph of the changed nodes is fired instead.
 */
class ModelEventSender implements NodeEventListener {
  /**
   * Owner whose tree, node cache, listener collection and index helpers are used for every event.
   */
  private final GraphTreeModel model;
  /**
   * PendingEvent entries queued in arrival order while delivery is suspended; emptied on each
   * flush.
   */
  private List pendingEvents;

  /**
   * Current depth of suspended event delivery.
   */
  private int suspendDepth;

  ModelEventSender(GraphTreeModel model) {
    this.model = model;
    pendingEvents = new ArrayList();
  }

  /**
   * Dispatches on event.getType(); types not matched by any case are ignored.
   */
  public void handleChange(NodeEvent event) {
    Graph ancestor;
    Object[] path;
    int[] childIndices;
    Node child;
    TreeModelEvent change;
    int idx;
    int size;
    PendingEvent pending;
    // pending event kinds: 0 removal, 1 insertion, 2 change
    switch (event.getType()) {
      case 1: {
        // node removed
        child = (Node) event.getData();
        // The path and the removal index are both taken before the node is dropped from nodeCache.
        path = model.tree.getPathToRoot(child);
        childIndices = new int[] {
            GraphTreeModel.removeIndex(model, child)};
        Object[] children = new Object[] {child};
        model.nodeCache.remove(child);
        TreeModelEvent removed = new TreeModelEvent(this, path,
            childIndices, children);
        // Delivered now only when no suspension is active; otherwise it waits for the flush.
        if (suspendDepth == 0) {
          fireNodesRemoved(removed);
        } else {
          pendingEvents.add(new PendingEvent(removed, (byte) 0));
        }
        break;
      }
      case 0: {
        // node inserted
        child = (Node) event.getData();
        path = model.tree.getPathToRoot(child);
        childIndices = new int[] {
            GraphTreeModel.insertIndex(model, child)};
        Object[] children = new Object[] {child};
        TreeModelEvent inserted = new TreeModelEvent(this, path,
            childIndices, children);
        if (suspendDepth == 0) {
          fireNodesInserted(inserted);
        } else {
          pendingEvents.add(new PendingEvent(inserted, (byte) 1));
        }
        break;
      }

      case 10:
        // suspend event delivery
        this.suspendDepth++;
        break;

      case 11:
        // resume event delivery
        this.suspendDepth--;
        // Suspensions nest: after two suspends the first resume only lowers the depth to 1, and
        // only the second one flushes.
        if (this.suspendDepth != 0) {
          break;
        }
        // prepareFlush runs before any queued event is delivered or discarded.
        model.prepareFlush();

        // With zero or one pending event the queue is replayed as is; with more, the events are
        // merged into a single structure change.
        if (this.pendingEvents.size() > 1) {
          // Above 500 pending events no ancestor is searched and the whole tree from the root is
          // reported as changed.
          if (pendingEvents.size() > 500) {
            fireStructureChanged(new TreeModelEvent(this, new Object[] {model.getRoot()}));
            pendingEvents.clear();
            model.afterStructureChange();
            return;
          }
          ancestor = null;
          // Folds the graphs of all parent nodes into one common ancestor: for events under graphs
          // A, B and C the result is the common ancestor of (the common ancestor of A and B) and
          // C.
          for (idx = 0, size = pendingEvents.size(); idx < size; idx++) {
            change = ((PendingEvent) pendingEvents.get(idx)).event;
            Object lastPath = change.getTreePath().getLastPathComponent();
            // A parent path ending in something other than a Node stops the search and uses the
            // root graph.
            if (!(lastPath instanceof Node)) {
              ancestor = model.tree.getRootGraph();
              break;
            } else {
              Graph next = ((Node) lastPath).getGraph();
              if (null == ancestor) {
                ancestor = next;
                continue;
              }
              // Parents without a graph are skipped and leave the ancestor as it is.
              if (next != null) {
                ancestor = model.tree.getCommonAncestor(ancestor,
                    next);
              }
            }
          }
          // The ancestor stays null only when every parent node has no graph; then the root is
          // reported.
          if (ancestor != null) {
            path = model.tree.getPathToRoot(ancestor);
            change = new TreeModelEvent(this, new TreePath(path));
            fireStructureChanged(change);
            pendingEvents.clear();
            model.afterStructureChange();
            return;
          } else {
            fireStructureChanged(new TreeModelEvent(this, new Object[] {model.getRoot()}));
            pendingEvents.clear();
            model.afterStructureChange();
            return;
          }
        } else {
          // Zero or one event is replayed with its own kind; for an empty queue only
          // afterStructureChange runs.
          for (idx = 0, size = pendingEvents.size(); idx < size; idx++) {
            pending = (PendingEvent) pendingEvents.get(idx);
            pending.fire(model.listeners);
          }
          pendingEvents.clear();
          model.afterStructureChange();
        }
        break;

      // Ignored unless the model is sorted; in a sorted model it falls through and, because the
      // check below then fails, always takes the remove-and-insert route.
      case 4:
        // this kind of change only matters for a sorted model
        if (!GraphTreeModel.isSorted(model)) {
          break;
        }
        // fall through
      case 2: {
        child = (Node) event.getData();
        path = model.tree.getPathToRoot(child);
        // Unsorted models keep positions, so a plain nodes-changed event at the node's current
        // index is enough.
        if (!GraphTreeModel.isSorted(model)) {
          childIndices = new int[] {
              GraphTreeModel.indexOf(model, child)};
          Object[] children = new Object[] {child};

          change = new TreeModelEvent(this, path,
              childIndices, children);
          if (suspendDepth == 0) {
            fireNodesChanged(change);
          } else {
            pendingEvents.add(new PendingEvent(change, (byte) 2));
          }
          break;
        }

        // in a sorted model the node may change its position, so it is
        // reported as removed and inserted again
        model.prepareMove(child);
        // Removal and insertion use the same parent path; only the child index may differ between
        // the two events.
        childIndices = new int[] {
            GraphTreeModel.removeIndex(model, child)};
        Object[] children = new Object[] {child};
        change = new TreeModelEvent(this, path,
            childIndices, children);
        if (suspendDepth == 0) {
          fireNodesRemoved(change);
        } else {
          pendingEvents.add(new PendingEvent(change, (byte) 0));
        }

        childIndices = new int[] {
            GraphTreeModel.insertIndex(model, child)};
        children = new Object[] {child};
        change = new TreeModelEvent(this, path,
            childIndices, children);

        if (suspendDepth == 0) {
          fireNodesInserted(change);

          // afterStructureChange follows immediate delivery only; queued moves get it at the
          // flush.
          model.afterStructureChange();
        } else {
          pendingEvents.add(new PendingEvent(change, (byte) 1));
        }
        break;
      }

      case 3:
      case 8: {
        // Event data is the list of moved nodes; their removals are reported under the path of
        // event.getParent().
        NodeList moved = (NodeList) event.getData();
        path = model.tree.getPath(event.getParent(), true);
        NodeSequence cursor;
        for (cursor = moved.nodes(); cursor.ok(); cursor.next()) {
          child = cursor.node();
          model.prepareMove(child);
          childIndices = new int[] {
              GraphTreeModel.removeIndex(model, child)};
          Object[] children = new Object[] {child};
          change = new TreeModelEvent(this, path, childIndices, children);
          if (suspendDepth == 0) {
            fireNodesRemoved(change);
          } else {
            pendingEvents.add(new PendingEvent(change, (byte) 0));
          }
        }

        // Insertions for every node in the list are reported under the path of the list's first
        // node.
        path = model.tree.getPathToRoot(moved.firstNode());
        for (cursor = moved.nodes(); cursor.ok(); cursor.next()) {
          child = cursor.node();
          childIndices = new int[] {
              GraphTreeModel.insertIndex(model, child)};
          Object[] children = new Object[] {child};
          change = new TreeModelEvent(this, path,
              childIndices, children);
          if (suspendDepth == 0) {
            fireNodesInserted(change);
            // Called after each inserted node, so a list of three moved nodes triggers it three
            // times when not suspended.
            model.afterStructureChange();
          } else {
            pendingEvents.add(new PendingEvent(change, (byte) 1));
          }
          // Folders also announce the nodes of their inner graph, which are queued as well when
          // delivery is suspended.
          if (model.tree.isFolderNode(child)) {
            fireSubtreeInserted(child);
          }
        }
        break;
      }

      default:
    }
  }

  /**
   * Walks the folder's inner graph depth first: each node is reported inserted at its indexOf
   * position under the inner graph's path, and a nested folder's contents follow right after that
   * folder.
   */
  private void fireSubtreeInserted(Node folder) {
    Object[] path;
    int[] childIndices;
    Object[] children;
    TreeModelEvent inserted;
    Graph subgraph = model.tree.getInnerGraph(folder);
    path = model.tree.getPathToRoot(subgraph);
    childIndices = new int[1];
    children = new Object[1];
    for (NodeSequence cursor = subgraph.nodes(); cursor.ok(); cursor.next()) {
      Node node = cursor.node();
      childIndices[0] = GraphTreeModel.indexOf(model, node);
      children[0] = node;
      inserted = new TreeModelEvent(this, path, childIndices, children);
      if (suspendDepth == 0) {
        fireNodesInserted(inserted);
      } else {
        pendingEvents.add(new PendingEvent(inserted, (byte) 1));
      }
      if (model.tree.isFolderNode(node)) {
        fireSubtreeInserted(node);
      }
    }
  }

  /**
   * Fire treeNodesInserted event to tree listeners.
   */
  private void fireNodesInserted(TreeModelEvent ev) {
    // A null or empty listener collection means nothing is fired; the other fire methods follow
    // the same pattern.
    if (null == model.listeners || model.listeners.isEmpty()) {
      return;
    }
    // Listeners are copied to an array first, so listeners added or removed during a callback do
    // not change this round.
    TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
    model.listeners.toArray(listeners);
    for (int i = 0; i < listeners.length; i++) {
      listeners[i].treeNodesInserted(ev);
    }
  }

  /**
   * Fire treeNodesChanged event to tree listeners.
   */
  private void fireNodesChanged(TreeModelEvent ev) {
    if (null == model.listeners || model.listeners.isEmpty()) {
      return;
    }
    TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
    model.listeners.toArray(listeners);
    for (int i = 0; i < listeners.length; i++) {
      listeners[i].treeNodesChanged(ev);
    }
  }

  /**
   * Fire treeStructureChanged event to tree listeners.
   */
  private void fireStructureChanged(TreeModelEvent ev) {
    if (null == model.listeners || model.listeners.isEmpty()) {
      return;
    }
    TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
    model.listeners.toArray(listeners);
    for (int i = 0; i < listeners.length; i++) {
      listeners[i].treeStructureChanged(ev);
    }
  }

  /**
   * Fire treeNodesRemoved event to tree listeners.
   */
  private void fireNodesRemoved(TreeModelEvent ev) {
    if (null == model.listeners || model.listeners.isEmpty()) {
      return;
    }
    TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
    model.listeners.toArray(listeners);
    for (int i = 0; i < listeners.length; i++) {
      listeners[i].treeNodesRemoved(ev);
    }
  }

}
