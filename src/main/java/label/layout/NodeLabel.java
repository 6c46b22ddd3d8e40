package label.layout;

import label.graph.LayoutBox;

/**
 * A label with its box, its model and the holder the model placed it by.
 */
public interface NodeLabel
{
    LayoutBox getBox();

    void setBox(LayoutBox box);

    Object getHolder();

    void setHolder(Object holder);

    Object getModel();
}
