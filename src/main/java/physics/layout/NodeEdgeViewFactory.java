/*
 * Looks views up in the session, casting items to Node or Edge; any other item type fails with
 * ClassCastException.
 */
package physics.layout;

import label.base.Edge;
import label.base.Node;

public class NodeEdgeViewFactory extends ViewFactory {
   public NodeView getNodeView(LayoutSession session, Object item) {
      return session.getNodeView((Node)item);
   }

   public EdgeView getEdgeView(LayoutSession session, Object item) {
      return session.getEdgeView((Edge)item);
   }
}
