package physics.layout;

import label.base.NodeList;

/**
 * Holds the group nodes of the target hierarchy that are pending: their force is zero until they
 * are moved.
 */
final class SceneConstraintForce implements ForceSource {
   private final SceneState state;

   SceneConstraintForce(SceneState state) {
      this.state = state;
   }

   public Vector3D apply(NodeState node, LayoutPass pass, ForceVector force) {
      NodeList pending = SceneState.getPending(this.state);
      if (SceneState.getTarget(this.state) != null && pending != null && pending.contains(node.getNode()) && SceneState.getTarget(this.state).isGroupNode(node.getNode())) {
         force.setX(0.0D);
         force.setY(0.0D);
         force.setZ(0.0D);
      }
      return force;
   }
}
