package physics.layout;

/**
 * A position or force in space.
 */
public interface Vector3D {
   double getX();

   double getY();

   double getZ();
}
