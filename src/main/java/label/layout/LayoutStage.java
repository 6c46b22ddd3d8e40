package label.layout;

/**
 * One step of a layout run on a layout graph.
 */
public interface LayoutStage
{
    /** Node data: the NodeLabel array of each node. */
    Object NODE_LABEL_KEY = "label.layout.LayoutStage.NODE_LABEL_KEY";

    /** Edge data: the EdgeLabel array of each edge. */
    Object EDGE_LABEL_KEY = "label.layout.LayoutStage.EDGE_LABEL_KEY";

    void doLayout(LabelLayoutGraph graph);
}
