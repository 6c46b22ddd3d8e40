/*
 * Declares how the label layouts of a graph's nodes and edges are created, added and removed, with
 * getOwner giving the label layout graph they belong to.
 */
package app.layout;

import app.geom.Size;
import app.reflect.Edge;
import app.reflect.Node;
import label.layout.LabelLayoutGraph;

/**
 * Adds, removes and creates the label layouts of a graph's nodes and edges.
 */
public interface LabelLayoutFactory {
	LabelLayoutGraph getOwner();

	void addNodeLabel(Node owner, LabelLayout layout);

	void removeNodeLabel(Node owner, LabelLayout layout);

	LabelLayout createNodeLabel(Node owner, Size size);

	LabelLayout createNodeLabel(Node owner, Size size, NodeLabelModel model);

	void addEdgeLabel(Edge edge, EdgeLabelLayout layout);

	void removeEdgeLabel(Edge edge, EdgeLabelLayout layout);

	EdgeLabelLayout createEdgeLabel(Edge edge, Size size);

	EdgeLabelLayout createEdgeLabel(Edge edge, Size size, EdgeLabelModel model, EdgeLabelPlacer placer);
}
