package physics.layout;

/**
 * The state of an edge in a running layout; it holds no values.
 */
public class EdgeState {
}
