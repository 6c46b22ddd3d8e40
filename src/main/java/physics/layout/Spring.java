/*
 * Pulls a node in the x-y plane toward an anchor once it is farther than the natural length minus
 * the threshold; nodes closer than that are left unchanged.
 */
package physics.layout;

public class Spring implements ForceSource {
   private double _threshold = 0.0D;
   private double _natural_length = 0.0D;
   private double _stiffness = 0.0D;
   private Vector3D _anchor = new BasicVector3D();

   public Spring() {
   }

   public Spring(Vector3D anchor, double threshold, double length, double strength) {
      this._threshold = threshold;
      this._natural_length = length;
      this._stiffness = strength;
      this._anchor = anchor;
   }

   public double getThreshold() {
      return this._threshold;
   }

   public void setThreshold(double threshold) {
      this._threshold = threshold;
   }

   public double getLength() {
      return this._natural_length;
   }

   public void setLength(double length) {
      this._natural_length = length;
   }

   public double getStrength() {
      return this._stiffness;
   }

   public void setStrength(double strength) {
      this._stiffness = strength;
   }

   public Vector3D getAnchor() {
      return this._anchor;
   }

   public void setAnchor(Vector3D anchor) {
      this._anchor = anchor;
   }

   /**
    * aspect = stiffness/length divides the y offset before the distance is measured and multiplies
    * the y force afterwards. No force is written when the threshold or the reach is not positive,
    * which covers a default-constructed spring. Example: anchor at the origin, node at (-30, 0),
    * length 20, threshold 5 and stiffness 20 give reach 15, strength 15/5 = 3 and force (3, 0, 0).
    * The force replaces the vector's components rather than adding to them.
    */
   public Vector3D apply(NodeState state, LayoutPass pass, ForceVector force) {
      Vector3D position = state.getPosition();
      double aspect = this._stiffness / this._natural_length;
      double dx = this._anchor.getX() - position.getX();
      double dy = (this._anchor.getY() - position.getY()) / aspect;
      double distance = Math.sqrt(dx * dx + dy * dy);
      double reach = this._natural_length - this._threshold;
      if (!(this._threshold <= 0.0D) && !(reach <= 0.0D) && !(distance < reach)) {
         double strength = (distance - reach) / this._threshold;
         double forceX = dx / distance * strength;
         double forceY = dy / distance * strength * aspect;
         force.setX(forceX);
         force.setY(forceY);
         force.setZ(0.0D);
         return force;
      } else {
         return force;
      }
   }
}
