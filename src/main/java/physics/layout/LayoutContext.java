/*
 * Provides read access for a layout pass: node and edge state lookup, bounds, center, scale,
 * spacing, counts and the underlying layout graph.
 */
package physics.layout;

import label.base.Edge;
import label.base.Node;
import label.layout.LabelLayoutGraph;

public interface LayoutContext {
	public NodeState getNodeAt(Node node);
	  public EdgeState getEdgeAt(Edge edge);
	  public int getCount();
	  public double getLeft();
	  public double getTop();
	  public double getRight();
	  public double getBottom();
	  public double getCenterX();
	  public double getCenterY();
	  public double getScale();
	  public double getSpacing();
	  public Vector3D getBoundsRect();
	  public int getSize();
	  public LabelLayoutGraph getLayoutGraph();
}
