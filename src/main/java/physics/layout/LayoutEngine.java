package physics.layout;

/**
 * Gives the state of each item of a running layout.
 */
public interface LayoutEngine {
   NodeState getNodeState(Object item);
}
