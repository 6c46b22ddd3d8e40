package label.layout;

import label.reflect.Edge;

/**
 * Ties a label copy to the result it is placed for and to its layout edge.
 */
class EdgeLabelPlacement
{
    private final EdgeLabelResult result;
    private final Edge edge;

    EdgeLabelPlacement(EdgeLabelResult result, Edge edge)
    {
        this.result = result;
        this.edge = edge;
    }
}
