/*
 * Holds a label's box, holder and model; each setter stores the reference as given, without
 * copying or checks.
 */
package label.layout;

import label.graph.LayoutBox;

/**
 * A node label that stores its values.
 */
public class NodeLabelImpl implements NodeLabel
{
    /**
     * Null until setBox is called; the box object is shared with whoever passed it in.
     */
    private LayoutBox box;
    private Object holder;
    private Object model;

    public LayoutBox getBox()
    {
        return box;
    }

    public void setBox(LayoutBox box)
    {
        this.box = box;
    }

    public Object getHolder()
    {
        return holder;
    }

    public void setHolder(Object holder)
    {
        this.holder = holder;
    }

    public Object getModel()
    {
        return model;
    }

    public void setModel(Object model)
    {
        this.model = model;
    }
}
