package physics.layout;

/**
 * Gives the views of a session's items.
 */
public abstract class ViewFactory {
   public abstract NodeView getNodeView(LayoutSession session, Object item);

   public abstract EdgeView getEdgeView(LayoutSession session, Object item);
}
