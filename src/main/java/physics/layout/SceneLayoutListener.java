/*
 * Replaces the shared SceneState's pending list with a new list of every node of the session's
 * graph, in cursor order. SceneMoveListener and SceneConstraintForce later read that list.
 */
package physics.layout;

import label.base.NodeCursor;
import label.base.NodeList;

/**
 * Marks every node of the session as pending after a pass.
 */
final class SceneLayoutListener implements PassListener {
   private final SceneState state;

   SceneLayoutListener(SceneState state) {
      this.state = state;
   }

   public void translateNodes(LayoutPass pass, LayoutSession session) {
      NodeList pending = new NodeList();
      for(NodeCursor cursor = session.getLayoutGraph().nodes(); cursor.ok(); cursor.next()) {
         pending.add(cursor.node());
      }
      SceneState.setPending(this.state, pending);
   }
}
