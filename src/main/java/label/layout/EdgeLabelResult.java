package label.layout;

import label.graph.LayoutBox;
import label.reflect.Edge;

/**
 * The placement asked for one label of an edge, and the box the label layout found for it.
 */
public class EdgeLabelResult
{
    private final Edge edge;
    private final LabelPlacement placement;
    private LayoutBox box;

    public EdgeLabelResult(Edge edge, LabelPlacement placement)
    {
        this.edge = edge;
        this.placement = placement;
    }

    public Edge getEdge()
    {
        return edge;
    }

    public LabelPlacement getPlacement()
    {
        return placement;
    }

    public LayoutBox getBox()
    {
        return box;
    }

    public void setBox(LayoutBox box)
    {
        this.box = box;
    }
}
