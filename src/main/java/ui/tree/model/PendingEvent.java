package ui.tree.model;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event held back, with its kind: 0 removal, 1 insertion, 2 change.
 */
class PendingEvent {
  final TreeModelEvent event;
  private final byte kind;

  PendingEvent(TreeModelEvent event, byte kind) {
    this.event = event;
    this.kind = kind;
  }

  /**
   * Delivers the event to each listener.
   */
  void fire(List listeners) {
    Object[] all = listeners.toArray();
    for (int i = 0; i < all.length; i++) {
      TreeModelListener listener = (TreeModelListener) all[i];
      if (kind == 0) {
        listener.treeNodesRemoved(event);
      } else if (kind == 1) {
        listener.treeNodesInserted(event);
      } else {
        listener.treeNodesChanged(event);
      }
    }
  }
}
