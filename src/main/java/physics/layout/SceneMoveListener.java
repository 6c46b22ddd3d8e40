/*
 * Reads the target hierarchy and the pending list from the shared SceneState, which
 * SceneLayoutListener fills. If either is missing, it does nothing and leaves pending as it is.
 */
package physics.layout;

import label.base.Node;
import label.base.NodeList;
import label.layout.hierarchy.GroupHierarchy;

/**
 * Moves each pending group node of the target hierarchy to the mean of its children, then clears
 * the pending nodes.
 */
final class SceneMoveListener implements PassListener {
   private final SceneState state;

   SceneMoveListener(SceneState state) {
      this.state = state;
   }

   public void translateNodes(LayoutPass pass, LayoutSession session) {
      GroupHierarchy target = SceneState.getTarget(this.state);
      NodeList pending = SceneState.getPending(this.state);
      if (target == null || pending == null) {
         return;
      }
      for(int i = 0; i < pending.size(); ++i) {
         Node node = (Node)pending.get(i);
         NodeList children = target.getChildren(node);
         // Leaf nodes and groups without children keep their place, which also avoids a division
         // by zero.
         if (target.isGroupNode(node) && !children.isEmpty()) {
            double x = 0.0D;
            double y = 0.0D;
            // Divides each term by the count, so children at x 0 and 10 give 0 + 5 = 5. A child
            // that is itself a group moved earlier in this loop is read at its new place.
            for(int c = 0; c < children.size(); ++c) {
               NodeView child = session.getNodeView((Node)children.get(c));
               x += child.getX() / children.size();
               y += child.getY() / children.size();
            }
            NodeView view = session.getNodeView(node);
            view.setX(x);
            view.setY(y);
         }
      }
      // With pending cleared, SceneConstraintForce stops zeroing forces until the list is set
      // again.
      SceneState.setPending(this.state, null);
   }
}
