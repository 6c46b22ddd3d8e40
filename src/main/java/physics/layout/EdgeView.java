package physics.layout;

/**
 * An edge as a session shows it; it holds no values.
 */
public class EdgeView {
}
