package label.layout.core;

import label.layout.LabelLayoutTranslator;
import label.layout.LayoutPrepareStep;
import label.reflect.EdgeList;

/**
 * Places the labels of a layout graph.
 */
public interface Layouter
{
    void setFlipped(boolean flipped);

    void setCompact(boolean compact);

    void prepare(LayoutPrepareStep step);

    /**
     * Places each label of problems so that it keeps clear of the fixed labels and of those placed
     * before it.
     */
    void layout(LabelLayoutTranslator graph, EdgeList fixed, EdgeList problems);
}
