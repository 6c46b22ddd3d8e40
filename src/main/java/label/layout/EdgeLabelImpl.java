package label.layout;

/**
 * An edge label that stores its values, its placement and the placement listener handed to it.
 */
public class EdgeLabelImpl extends NodeLabelImpl implements EdgeLabel
{
    private LabelPlacement placement;
    private EdgeLabelPlacement listener;

    public LabelModel getModel()
    {
        return (LabelModel)super.getModel();
    }

    public LabelPlacement getPlacement()
    {
        return placement;
    }

    public void setPlacement(LabelPlacement placement)
    {
        this.placement = placement;
    }

    public void setListener(EdgeLabelPlacement listener)
    {
        this.listener = listener;
    }
}
