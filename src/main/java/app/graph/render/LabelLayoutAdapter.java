package app.graph.render;

import app.geom.Size;
import app.layout.DefaultEdgeLabelModel;
import app.layout.DefaultNodeLabelModel;
import app.layout.EdgeLabelLayout;
import app.layout.EdgeLabelModel;
import app.layout.EdgeLabelPlacer;
import app.layout.LabelLayout;
import app.layout.LabelLayoutFactory;
import app.layout.NodeLabelModel;
import app.reflect.Edge;
import app.reflect.Node;
import java.awt.Insets;

/**
 * Adds, removes and creates the node and edge labels of its owning view graph.
 */
class LabelLayoutAdapter implements LabelLayoutFactory
{
    private final LabelGraphView owner;

    LabelLayoutAdapter(final LabelGraphView owner) {
        this.owner = owner;
    }

    public LabelGraphView getOwner() {
        return owner;
    }

    /**
     * Adds the specified LabelLayout to the label layouts of the given node.
     *
     * @param owner The owner of the layout.
     * @param layout The label layout to be added.
     */
    public void addNodeLabel(final Node owner, final LabelLayout layout) {
        // The flag is read once so the whole call sees one value.
        final boolean checksEnabled = NodeLabelLayouts.checksEnabled;
        // Only NodeLabel can be stored; any other LabelLayout is rejected before any list is
        // touched.
        if (!(layout instanceof NodeLabel)) {
            throw new IllegalArgumentException(layout + " is not instance of y.view.NodeLabel");
        }
        final NodeLabel nl = (NodeLabel)layout;
        final NodeLabelLayouts current = nl.getLayouts();
        NodeLabelLayouts layouts;
        // Picks the list to add to. With checks enabled and a non-empty current list, the label
        // goes into that list. Otherwise the current list is scanned and a label already in it is
        // rejected, then the node's own list from the view is used. A null or empty current list
        // always leads to the node's list.
        resolve: {
            if (current != null) {
                final int size = current.size();
                int i = 0;
                do {
                    if (i >= size) {
                        break;
                    }
                    if (checksEnabled) {
                        layouts = current;
                        break resolve;
                    }
                    // Identity test, so an equal but distinct label is not treated as a duplicate.
                    if (current.get(i) == nl) {
                        throw new IllegalArgumentException("NodeLabelLayout already added!");
                    }
                    ++i;
                } while (!checksEnabled);
            }
            layouts = this.getOwner().nodeLabelLayouts(owner);
        }
        layouts.add(nl);
    }

    /**
     * Removes the specified LabelLayout from the label layouts of the given node.
     *
     * @param node The owner of the layout.
     * @param layout The label layout to be removed.
     */
    public void removeNodeLabel(final Node node, final LabelLayout layout) {
        // Any other type skips the list entirely and reaches the exception below.
        if (layout instanceof NodeLabel) {
            final NodeLabelLayouts nodeLabelLayouts = this.getOwner().nodeLabelLayouts(node);
            nodeLabelLayouts.remove(layout);
            if (!NodeLabelLayouts.checksEnabled) {
                return;
            }
        }
        throw new IllegalArgumentException(layout + " is not instance of y.view.NodeLabel");
    }

    /**
     * Creates and adds a new LabelLayout that uses a default node label model.
     *
     * @param owner The owner of the layout.
     * @param size The preferred size of the label
     * @return A new LabelLayout added to the owner.
     */
    public LabelLayout createNodeLabel(final Node owner, final Size size) {
        // A new default model is built on every call, so labels never share one.
        return this.createNodeLabel(owner, size, new DefaultNodeLabelModel());
    }

    /**
     * Creates and adds a new LabelLayout.
     *
     * @param owner The owner of the layout.
     * @param size The preferred size of the label
     * @param nodeLabelModel The model of the layout
     * @return A new LabelLayout added to the owner.
     */
    public LabelLayout createNodeLabel(final Node owner, final Size size, final NodeLabelModel nodeLabelModel) {
        final LabelGraphView labelGraphView = this.getOwner();
        // The label is obtained from the node's own layout list rather than constructed here.
        final NodeLabel nodeLabel = labelGraphView.nodeLabelLayouts(owner).newLabel();
        nodeLabel.setModel((byte)4);
        nodeLabel.setMargins(new Insets(0, 0, 0, 0));
        // Size is set before the parameter, which is derived from the same size and the node
        // geometry as it is at this moment.
        nodeLabel.setSize(size.getWidth(), size.getHeight());
        nodeLabel.setModelParameter(nodeLabelModel, nodeLabelModel.createParameter(size, labelGraphView.nodeGeometry(owner)));
        return nodeLabel;
    }

    /**
     * Adds the specified EdgeLabelLayout to the label layouts of the given edge.
     *
     * @param edge The owner of the label.
     * @param layout The EdgeLabelLayout to be added to the specified edge.
     */
    public void addEdgeLabel(final Edge edge, final EdgeLabelLayout layout) {
        // The edge path reads the same NodeLabelLayouts flag as the node path.
        final boolean checksEnabled = NodeLabelLayouts.checksEnabled;
        if (!(layout instanceof EdgeLabel)) {
            throw new IllegalArgumentException(layout + " is not instance of y.view.EdgeLabel");
        }
        final EdgeLabel edgeLabel = (EdgeLabel)layout;
        // List selection and the duplicate scan work exactly as in addNodeLabel.
        final EdgeLabelLayouts current = edgeLabel.getLayouts();
        EdgeLabelLayouts layouts;
        resolve: {
            if (current != null) {
                final int size = current.size();
                int i = 0;
                do {
                    if (i >= size) {
                        break;
                    }
                    if (checksEnabled) {
                        layouts = current;
                        break resolve;
                    }
                    // Identity test, as for node labels.
                    if (current.get(i) == edgeLabel) {
                        throw new IllegalArgumentException("EdgeLabelLayout already added!");
                    }
                    ++i;
                } while (!checksEnabled);
            }
            layouts = this.getOwner().edgeLabelLayouts(edge);
        }
        layouts.add(edgeLabel);
    }

    /**
     * Removes the specified EdgeLabelLayout from the label layouts of the given edge.
     *
     * @param edge The owner of the label.
     * @param layout The EdgeLabelLayout to be removed.
     */
    public void removeEdgeLabel(final Edge edge, final EdgeLabelLayout layout) {
        // Any other type skips the list entirely and reaches the exception below.
        if (layout instanceof EdgeLabel) {
            final EdgeLabelLayouts edgeLabelLayouts = this.getOwner().edgeLabelLayouts(edge);
            edgeLabelLayouts.remove(layout);
            if (!NodeLabelLayouts.checksEnabled) {
                return;
            }
        }
        throw new IllegalArgumentException(layout + " is not instance of y.view.EdgeLabel");
    }

    /**
     * Creates and adds a new EdgeLabelLayout that uses a default edge label
     * model and no placer.
     *
     * @param edge The owner of the label.
     * @param size The preferred size for the layout.
     * @return A new EdgeLabelLayout added to the edge.
     */
    public EdgeLabelLayout createEdgeLabel(final Edge edge, final Size size) {
        // With a null placer, setPlacer is skipped and the label keeps whatever placer it already
        // had.
        return this.createEdgeLabel(edge, size, new DefaultEdgeLabelModel(), null);
    }

    /**
     * Creates and adds a new EdgeLabelLayout.
     *
     * @param edge The owner of the label.
     * @param size The preferred size for the layout.
     * @param edgeLabelModel The model for the layout.
     * @param placer The placer for the layout, may be null.
     * @return A new EdgeLabelLayout added to the edge.
     */
    public EdgeLabelLayout createEdgeLabel(final Edge edge, final Size size, final EdgeLabelModel edgeLabelModel, final EdgeLabelPlacer placer) {
        final LabelGraphView labelGraphView = this.getOwner();
        final EdgeLabel edgeLabel = labelGraphView.edgeLabelLayouts(edge).newLabel();
        edgeLabel.setModel((byte)4);
        edgeLabel.setMargins(new Insets(0, 0, 0, 0));
        edgeLabel.setSize(size.getWidth(), size.getHeight());
        // The parameter uses the edge geometry plus the bounds of both end nodes, taken now.
        final Object modelParameter = edgeLabelModel.createParameter(size, labelGraphView.edgeGeometry(edge), labelGraphView.nodeBounds(edge.getSource()), labelGraphView.nodeBounds(edge.getTarget()));
        edgeLabel.setModelParameter(edgeLabelModel, modelParameter);
        if (placer != null) {
            edgeLabel.setPlacer(placer);
        }
        return edgeLabel;
    }
}
