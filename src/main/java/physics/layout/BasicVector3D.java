/*
 * A mutable x, y, z triple used for node positions and forces. The no-argument constructor starts
 * it at the origin.
 */
package physics.layout;

public class BasicVector3D implements Vector3D {
   private double x;
   private double y;
   private double z;

   public BasicVector3D() {
   }

   public BasicVector3D(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public double getX() {
      return this.x;
   }

   public void setX(double x) {
      this.x = x;
   }

   public double getY() {
      return this.y;
   }

   public void setY(double y) {
      this.y = y;
   }

   public double getZ() {
      return this.z;
   }

   public void setZ(double z) {
      this.z = z;
   }

   /**
    * Shifts this vector in place by the given deltas instead of returning a new one.
    */
   public void add(double dx, double dy, double dz) {
      this.x += dx;
      this.y += dy;
      this.z += dz;
   }
}
