/*
 * Keeps one node's position as a BasicVector3D owned by the state, with z set to zero. getPosition
 * hands out that same object, so NodeView and any caller writing to it move the node. The radius
 * is fixed. The inactive flag starts false and changes only through setInactive.
 */
package physics.layout;

import label.base.Node;

/**
 * The state of a node in a running layout: its position, radius and whether it takes part.
 */
public class NodeState {
   private final Node node;
   private final BasicVector3D position;
   private final double radius;
   private boolean inactive;

   public NodeState(Node node, double x, double y, double radius) {
      this.node = node;
      this.position = new BasicVector3D(x, y, 0.0D);
      this.radius = radius;
   }

   public Node getNode() {
      return this.node;
   }

   public BasicVector3D getPosition() {
      return this.position;
   }

   public double getX() {
      return this.position.getX();
   }

   public double getY() {
      return this.position.getY();
   }

   public double getRadius() {
      return this.radius;
   }

   public boolean isInactive() {
      return this.inactive;
   }

   public void setInactive(boolean inactive) {
      this.inactive = inactive;
   }
}
