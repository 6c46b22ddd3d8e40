package label.layout;

import label.graph.LayoutBox;
import label.reflect.Node;

/**
 * Where a label may go along its edge: each candidate is a holder from which place computes the
 * label's box.
 */
public interface LabelModel
{
    /**
     * The holder used before any placement.
     */
    Object getHolder();

    Object[] getCandidates();

    LayoutBox place(Node source, EdgeLayout edge, NodeLayout sourceLayout, NodeLayout targetLayout, Object holder);
}
