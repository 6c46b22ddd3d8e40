package app.graph;

import javax.swing.ActionMap;

/**
 * The keys of the node actions of a view and the view's default actions for them. A view has no
 * default folder or group action: the actions are those registered on its canvas.
 */
public class NodeActions {
  public static final Object FOLDER_ACTION = "app.graph.NodeActions.FOLDER_ACTION";
  public static final Object GROUP_ACTION = "app.graph.NodeActions.GROUP_ACTION";

  private final ActionMap actionMap = new ActionMap();

  public NodeActions(GraphView view) {
    actionMap.setParent(view.getCanvas().getActionMap());
  }

  public ActionMap getActionMap() {
    return actionMap;
  }
}
