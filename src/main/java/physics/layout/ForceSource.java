package physics.layout;

/**
 * Writes its force on a node into the given force and returns it.
 */
public interface ForceSource {
   Vector3D apply(NodeState state, LayoutPass pass, ForceVector force);
}
