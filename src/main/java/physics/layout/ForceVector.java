package physics.layout;

/**
 * The force on a node, as a force source writes it.
 */
public class ForceVector extends BasicVector3D {
}
