/*
 * Moves each node's layout toward the position recorded in its NodeState by a bounded step and
 * reports the largest step taken, so a caller can repeat the call until the moves become small.
 */
package physics.layout;

import java.util.Iterator;

import label.base.Graph;
import label.layout.GraphLayout;
import label.layout.LabelLayoutGraph;
import label.layout.LabelLayoutTranslator;
import label.layout.NodeLayout;

public class EdgeSeparator extends LayoutAdjuster {
	public EdgeSeparator(LayoutEngine engine, LabelLayoutGraph graph) {
	      super(engine, graph);
	   }

	   public double separateOverlaps(double maxDistance, double factor) {
	      int flag = ControlFlag.value;
	      GraphLayout source;
	      @SuppressWarnings("rawtypes")
	      Iterator iterator;
	      // For a LabelLayoutTranslator, the nodes come from its graph and their layouts from its
	      // provider; otherwise the layout supplies both.
	      if (this.graphLayout instanceof LabelLayoutTranslator) {
	         Graph graph = ((LabelLayoutTranslator)this.graphLayout).getGraph();
	         source = ((LabelLayoutTranslator)this.graphLayout).getProvider();
	         iterator = graph.nodeIterator();
	         if (flag != 0) {
	            iterator = this.graphLayout.nodeIterator();
	            source = this.graphLayout;
	         }
	      } else {
	         iterator = this.graphLayout.nodeIterator();
	         source = this.graphLayout;
	      }

	      double largestMove = 0.0D;

	      while(iterator.hasNext()) {
	         Object item = iterator.next();
	         NodeState state = this.nodeStates.getNodeState(item);
	         if (state == null) {
	            continue;
	         }

	         NodeLayout nodeLayout = source.getNodeLayout(item);
	         double centerX = nodeLayout.getX() + nodeLayout.getWidth() / 2.0D;
	         double centerY = nodeLayout.getY() + nodeLayout.getHeight() / 2.0D;
	         double dx = state.getX() - centerX;
	         double dy = state.getY() - centerY;
	         double distance = Math.sqrt(dx * dx + dy * dy);
	         // Nodes within 1.5 units of their target are left where they are.
	         if (!(distance > 1.5D)) {
	            continue;
	         }

	         // Move the layout toward the node state, by at most maxDistance.
	         double move = Math.min(maxDistance, distance * factor);
	         // Example: distance 10, factor 0.5 and maxDistance 3 give a move of min(3, 5) = 3
	         // along the unit direction (dx, dy)/10. The node keeps its size, and only its center
	         // moves.
	         largestMove = Math.max(largestMove, move);
	         double newCenterX = centerX + move * dx / distance;
	         double newCenterY = centerY + move * dy / distance;
	         nodeLayout.setLocation(newCenterX - nodeLayout.getWidth() / 2.0D, newCenterY - nodeLayout.getHeight() / 2.0D);
	         if (flag != 0) {
	            break;
	         }
	      }

	      // A result of zero means no node was farther than 1.5 from its state.
	      return largestMove;
	   }
}
