/*
 * Keeps nodes inside a rectangle during force layout and can shift a finished layout onto it. The
 * center is cached, and setBounds, setX, setY, setWidth and setHeight each recompute the
 * coordinates they affect, so apply reads centerX and centerY directly. apply measures how far a
 * node lies outside an inner area, which is the rectangle shrunk by padding on each side, and
 * writes a restoring force into the given vector. It hands corner regions to computeRepulsion,
 * while translateNodes shifts a session's node views by one offset.
 */
package physics.layout;

import label.base.NodeCursor;

public class Box implements ForceSource, PassListener {
   private double padding;
   private double friction;
   private double width;
   private double height;
   private double x;
   private double y;
   private double centerX;
   private double centerY;

   public void setBounds(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.centerX = this.x + this.width / 2.0D;
      this.centerY = this.y + this.height / 2.0D;
   }

   public double getPadding() {
      return this.padding;
   }

   public void setPadding(double padding) {
      this.padding = padding;
   }

   public double getFriction() {
      return this.friction;
   }

   public void setFriction(double friction) {
      this.friction = friction;
   }

   public double getHeight() {
      return this.height;
   }

   public void setHeight(double height) {
      this.height = height;
      this.centerY = this.y + height / 2.0D;
   }

   public double getWidth() {
      return this.width;
   }

   public void setWidth(double width) {
      this.width = width;
      this.centerX = this.x + this.width / 2.0D;
   }

   public double getX() {
      return this.x;
   }

   public void setX(double x) {
      this.x = x;
      this.centerX = this.x + this.width / 2.0D;
   }

   public double getY() {
      return this.y;
   }

   public void setY(double y) {
      this.y = y;
      this.centerY = this.y + this.height / 2.0D;
   }

   /**
    * Defaults are padding 50 and friction 0.5, which give a corner radius of 25 in
    * computeRepulsion.
    */
   public Box() {
      this.padding = 50.0D;
      this.friction = 0.5D;
      this.centerX = this.x + this.width / 2.0D;
      this.centerY = this.y + this.height / 2.0D;
   }

   /**
    * The padding argument overrides the default of 50 only after setBounds has run; friction stays
    * at 0.5.
    */
   public Box(double x, double y, double width, double height, double padding) {
      this.padding = 50.0D;
      this.friction = 0.5D;
      this.centerX = this.x + this.width / 2.0D;
      this.centerY = this.y + this.height / 2.0D;
      this.setBounds(x, y, width, height);
      this.padding = padding;
   }

   /**
    * Returns the vector it was given, untouched when width or height is not positive. A 200-wide
    * box with padding 50 has an inner half width of 50; a box narrower than twice its padding gets
    * a negative half extent, so every x counts as outside.
    */
   public Vector3D apply(NodeState state, LayoutPass pass, ForceVector force) {
      int flag = ControlFlag.value;
      if (!(this.width <= 0.0D) && !(this.height <= 0.0D)) {
         Vector3D position = state.getPosition();
         double halfInnerWidth = (this.width - 2.0D * this.padding) / 2.0D;
         double halfInnerHeight = (this.height - 2.0D * this.padding) / 2.0D;
         // dx and dy are positive when the node's coordinate is less than the center's.
         double dx = this.centerX - position.getX();
         double dy = this.centerY - position.getY();
         // Node lies beyond a corner of the inner area: repel from that corner.
         if (-dx > halfInnerWidth && -dy > halfInnerHeight) {
            // Offsets past the corner are passed as positive values; the other corner branches
            // mirror them the same way and flip the matching force components back afterwards.
            this.computeRepulsion(position.getX() - (this.centerX + halfInnerWidth), position.getY() - (this.centerY + halfInnerHeight), force);
            return force;
         } else if (dx > halfInnerWidth && -dy > halfInnerHeight) {
            this.computeRepulsion(-position.getX() + (this.centerX - halfInnerWidth), position.getY() - (this.centerY + halfInnerHeight), force);
            force.setX(-force.getX());
            return force;
         } else if (dx > halfInnerWidth && dy > halfInnerHeight) {
            this.computeRepulsion(-position.getX() + (this.centerX - halfInnerWidth), -position.getY() + (this.centerY - halfInnerHeight), force);
            force.setX(-force.getX());
            force.setY(-force.getY());
            return force;
         } else if (-dx > halfInnerWidth && dy > halfInnerHeight) {
            this.computeRepulsion(position.getX() - (this.centerX + halfInnerWidth), -position.getY() + (this.centerY - halfInnerHeight), force);
            force.setY(-force.getY());
            return force;
         } else {
            // Along a side, the force is the overshoot divided by padding. Example: with center x
            // 100, inner half width 50 and padding 50, a node at x 20 has dx 80 and gets 0.6, and
            // one at x 180 gets -0.6.
            horizontal: {
               if (dx > 0.0D) {
                  if (dx > halfInnerWidth) {
                     force.setX((dx - halfInnerWidth) / this.padding);
                     // Returning here leaves the y component at whatever value the vector already
                     // held.
                     return force;
                  }

                  force.setX(0.0D);
                  if (flag == 0) {
                     break horizontal;
                  }
               }

               if (-dx > halfInnerWidth) {
                  force.setX((dx + halfInnerWidth) / this.padding);
                  return force;
               }

               force.setX(0.0D);
            }

            if (dy > 0.0D) {
               if (dy > halfInnerHeight) {
                  force.setY((dy - halfInnerHeight) / this.padding);
                  return force;
               }

               force.setY(0.0D);
               if (flag == 0) {
                  return force;
               }
            }

            if (-dy > halfInnerHeight) {
               force.setY((dy + halfInnerHeight) / this.padding);
               return force;
            }

            force.setY(0.0D);
            return force;
         }
      }

      return force;
   }

   /**
    * Takes positive offsets beyond the inner corner and sets a force pointing back toward it. With
    * radius = padding times friction, an offset that exceeds the other by at least radius gives a
    * push along that axis alone, equal to -offset/padding.
    */
   private void computeRepulsion(double dx, double dy, ForceVector force) {
      int flag = ControlFlag.value;
      double forceX = 0.0D;
      double forceY = 0.0D;
      double radius = this.padding * this.friction;
      if (dx - radius >= dy) {
         forceX = -dx / this.padding;
         if (flag == 0) {
            force.setX(forceX);
            force.setY(forceY);
            return;
         }
      }

      if (dy - radius >= dx) {
         forceY = -dy / this.padding;
         if (flag == 0) {
            force.setX(forceX);
            force.setY(forceY);
            return;
         }
      }

      if (dx < radius && dy < radius && Math.sqrt(dx * dx + dy * dy) <= radius) {
         forceX = -dx / this.padding;
         forceY = -dy / this.padding;
         if (flag == 0) {
            force.setX(forceX);
            force.setY(forceY);
            return;
         }
      }

      // 0.7071067811865476 is 1/√2. Example with radius 25, padding 50 and offsets 30 and 20:
      // nearest = 25 − √575·0.7071 ≈ 8.04, scale ≈ 33.04/1250 ≈ 0.0264, and the force is about
      // (−0.58, −0.32).
      double nearest = (dx + dy) / 2.0D - Math.sqrt(radius * radius - (dx - dy) * (dx - dy) / 2.0D) * 0.7071067811865476D;
      double scale = (nearest + radius) / (this.padding * radius);
      forceX = (nearest - dx) * scale;
      forceY = (nearest - dy) * scale;
      force.setX(forceX);
      force.setY(forceY);
   }

   /**
    * Adds box center minus session left/top to each visited view, so the session's left/top point
    * lands on the box center. Example: center (100, 80) and left/top (10, 20) move each view by
    * (90, 60).
    */
   public void translateNodes(LayoutPass pass, LayoutSession session) {
      int flag = ControlFlag.value;
      double dx = this.centerX - session.getLeft();
      double dy = this.centerY - session.getTop();
      NodeCursor cursor = session.getLayoutGraph().nodes();

      while(cursor.ok()) {
         NodeView view = session.getNodeView(cursor.node());
         view.setX(view.getX() + dx);
         view.setY(view.getY() + dy);
         cursor.next();
         if (flag != 0) {
            break;
         }
      }

   }
}
