/*
 * Event carrying a node state and the left, top, width, height, scale and angle values given at
 * construction, all held in final fields. The session is both the event source and the
 * LayoutContext returned by getLayout, so the two refer to the same object.
 */
package physics.layout;

import java.util.EventObject;

public class LayoutEvent extends EventObject {
   private final LayoutContext layout;
   private final NodeState node;
   private final double left;
   private final double top;
   private final double width;
   private final double height;
   private final double scale;
   private final double angle;

   public LayoutEvent(LayoutSession session, NodeState node, double left, double top, double width, double height, double scale, double angle) {
      super(session);
      this.layout = session;
      this.node = node;
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
      this.scale = scale;
      this.angle = angle;
   }

   public LayoutContext getLayout() {
      return this.layout;
   }

   public NodeState getNode() {
      return this.node;
   }

   public double getHeight() {
      return this.height;
   }

   public double getWidth() {
      return this.width;
   }

   public double getScale() {
      return this.scale;
   }

   public double getLeft() {
      return this.left;
   }

   public double getTop() {
      return this.top;
   }

   public double getAngle() {
      return this.angle;
   }
}
