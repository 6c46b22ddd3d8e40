package physics.layout;

import label.base.Edge;

/**
 * The state of an edge in a running layout.
 */
public class EdgeState {
   private final Edge edge;

   public EdgeState(Edge edge) {
      this.edge = edge;
   }

   public Edge getEdge() {
      return this.edge;
   }
}
