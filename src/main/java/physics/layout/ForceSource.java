package physics.layout;

/**
 * Adds its force on a node to the given force and returns it.
 */
public interface ForceSource {
   Vector3D apply(NodeState state, LayoutPass pass, ForceVector force);
}
