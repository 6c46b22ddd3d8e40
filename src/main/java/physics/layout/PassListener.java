package physics.layout;

/**
 * Told after each pass, to move the node views of the session.
 */
public interface PassListener {
   void translateNodes(LayoutPass pass, LayoutSession session);
}
