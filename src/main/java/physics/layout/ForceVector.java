package physics.layout;

/**
 * The force on a node, summed over the force sources of a pass.
 */
public class ForceVector extends BasicVector3D {
}
