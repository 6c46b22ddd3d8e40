package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;

import app.reflect.Node;
import ui.tree.model.GraphTree;

/**
 * The keys of the node actions of a view and the view's default actions for them: the folder
 * action opens each selected folder node, the group action closes each selected group node,
 * through the tree of the view's graph. Actions registered on the canvas are the parent map.
 */
public class NodeActions {
  public static final Object FOLDER_ACTION = "app.graph.NodeActions.FOLDER_ACTION";
  public static final Object GROUP_ACTION = "app.graph.NodeActions.GROUP_ACTION";

  private final ActionMap actionMap = new ActionMap();

  public NodeActions(GraphView view) {
    actionMap.setParent(view.getCanvas().getActionMap());
    actionMap.put(FOLDER_ACTION, createAction(view, true));
    actionMap.put(GROUP_ACTION, createAction(view, false));
  }

  public ActionMap getActionMap() {
    return actionMap;
  }

  private static Action createAction(final GraphView view, final boolean folders) {
    return new AbstractAction() {
      public void actionPerformed(ActionEvent event) {
        GraphTree tree = GraphTree.forGraph(view.getGraph());
        Object[] selected = view.getGraph().getSelection();
        for (int i = 0; i < selected.length; i++) {
          if (!(selected[i] instanceof Node)) {
            continue;
          }
          Node node = (Node) selected[i];
          if (folders && tree.isFolderNode(node)) {
            tree.openFolder(node);
          } else if (!folders && tree.isGroupNode(node)) {
            tree.closeGroup(node);
          }
        }
      }
    };
  }
}
