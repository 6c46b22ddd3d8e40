package physics.layout;

/**
 * Handed a pass and its session, to move the node views of the session.
 */
public interface PassListener {
   void translateNodes(LayoutPass pass, LayoutSession session);
}
