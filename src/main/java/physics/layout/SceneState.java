/*
 * Holds shared state for a scene. One layout listener, move listener, constraint force and
 * registry are created per instance, and each listener is given this object so it can reach the
 * target hierarchy and pending node list through the static accessors. createHandler instead
 * returns a fresh handler on each call. The static setters return the value they store, so a
 * caller can assign and use it in one expression.
 */
package physics.layout;

import label.base.NodeList;
import label.layout.hierarchy.GroupHierarchy;

final class SceneState {
   private GroupHierarchy target;
   private NodeList pending;
   private PassListener layoutListener = new SceneLayoutListener(this);
   private PassListener moveListener = new SceneMoveListener(this);
   private ForceSource constraintListener = new SceneConstraintForce(this);
   private SceneRegistry registry = new SceneRegistry();

   public SceneState() {
   }

   public PassListener getLayoutListener() {
      return this.layoutListener;
   }

   public PassListener getMoveListener() {
      return this.moveListener;
   }

   public ForceSource getConstraintListener() {
      return this.constraintListener;
   }

   public SceneRegistry getRegistry() {
      return this.registry;
   }

   public PassListener createHandler() {
      return new SceneHandler(this);
   }

   static GroupHierarchy getTarget(SceneState state) {
      return state.target;
   }

   static GroupHierarchy setTarget(SceneState state, GroupHierarchy target) {
      state.target = target;
      return target;
   }

   static NodeList getPending(SceneState state) {
      return state.pending;
   }

   static NodeList setPending(SceneState state, NodeList pending) {
      state.pending = pending;
      return pending;
   }
}
