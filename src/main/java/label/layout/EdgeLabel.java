package label.layout;

/**
 * A label of an edge, placed by its label model.
 */
public interface EdgeLabel extends NodeLabel
{
    LabelModel getModel();

    LabelPlacement getPlacement();
}
