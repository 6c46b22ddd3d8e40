package ui.tree.model;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

import app.graph.GraphView;
import app.graph.HitInfo;
import app.graph.MouseInput;
import app.graph.NodeActions;
import app.graph.ViewGraph;
import app.graph.ViewMode;
import app.reflect.Node;

/**
 * Base class for action handlers that might invoke the appropriate action on
 * tree nodes (usually nodes from a {@link GraphTree}).
 */
public abstract class NodeActionHandler extends ViewMode {
  private final HitInfo hitInfo;
  private final GraphView host;

  /**
   * Creates a new instance.
   *
   * @param hitInfo the hit information to query for node targets.
   * @param host    the view hosting this handler.
   */
  protected NodeActionHandler(HitInfo hitInfo, GraphView host) {
    this.hitInfo = hitInfo;
    this.host = host;
  }

  /**
   * Claims a mouse event only where hitTest accepts its position.
   */
  public boolean acceptsEvent(MouseInput event) {
    return hitTest(hitInfo, event.getX(), event.getY());
  }

  public void handleMouseEvent(MouseInput event) {
    // Leaving the hit area ends this mode, even without a click.
    if (!hitTest(hitInfo, event.getX(), event.getY())) {
      finish();
      return;
    }
    if (event.getId() == MouseEvent.MOUSE_CLICKED) {
      Node node = hitInfo.getHitNode();
      // Nodes outside any graph, and graphs not managed by the view's tree, are ignored. The mode
      // then stays active.
      if (node == null || node.getGraph() == null) {
        return;
      }
      GraphTree tree = GraphTree.forGraph(host.getGraph());
      if (tree == null) {
        return;
      }

      if (!tree.manages(node.getGraph())) {
        return;
      }
      boolean processed = false;
      // Folder nodes take precedence over group nodes. A node that is neither leaves the mode
      // running.
      if (tree.isFolderNode(node)) {
        invokeSelectAction(node, tree);
        processed = true;
      } else if (tree.isGroupNode(node)) {
        invokeExpandAction(node, tree);
        processed = true;
      }

      if (processed) {
        finish();
      }
    }
  }

  /**
   * Invokes the action registered for folder nodes.
   *
   * @param node the node to invoke the action for.
   * @param tree the tree hosting <var>node</var>.
   */
  protected void invokeSelectAction(Node node, GraphTree tree) {
    performAction(node, NodeActions.FOLDER_ACTION, host);
  }

  /**
   * Invokes the action registered for group nodes.
   *
   * @param node the node to invoke the action for.
   * @param tree the tree hosting <var>node</var>.
   */
  protected void invokeExpandAction(Node node, GraphTree tree) {
    performAction(node, NodeActions.GROUP_ACTION, host);
  }

  /**
   * Tests whether this handler should be applied to the given position.
   *
   * @param hitInfo the hit information to query for node targets.
   * @param x       the x-coordinate of the position to hit test.
   * @param y       the y-coordinate of the position to hit test.
   * @return {@code true} if this handler should be applied to the given
   * position, {@code false} otherwise.
   */
  protected abstract boolean hitTest(HitInfo hitInfo, double x, double y);

  /**
   * Convenience method for performing an action for a node.
   *
   * @param node           the node to perform an action for.
   * @param id             the identifier of the action to perform.
   * @param target         the view providing the action map.
   */
  private static void performAction(Node node, Object id, GraphView target) {
    // The node is made the only selected one before the action runs, so selection-based actions
    // act on it alone. Without an action the selection is left untouched.
    Action action = lookupAction(id, target);
    if (action != null && node != null) {
      ViewGraph graph = target.getGraph();
      graph.unselectAll();
      graph.setSelected(node, true);
    }
    if (action != null) {
      // The view is the event source and the command string is empty.
      action.actionPerformed(new ActionEvent(target, ActionEvent.ACTION_PERFORMED,
          ""));
    }
  }

  /**
   * Convenience method for looking up an action for a given action identifier
   * using a target for action maps.
   *
   * @param id     the identifier of the action to execute.
   * @param target the target to retrieve the action map from.
   * @return the action for <var>id</var> from the action map of
   * <var>target</var>, or else from a new {@link NodeActions} instance.
   */
  private static Action lookupAction(Object id, GraphView target) {
    // Actions registered on the canvas take precedence. On a miss, a new NodeActions for this view
    // supplies the default.
    ActionMap actionMap = target.getCanvas().getActionMap();
    if (actionMap != null) {
      Action found = actionMap.get(id);
      if (found != null) {
        return found;
      }
    }
    return new NodeActions(target).getActionMap().get(id);
  }
}
