package label.layout;

/**
 * Keys of the data a label layout reads.
 */
public class LabelKeys
{
    /** Edge data: the EdgeLabelResult array of each edge. */
    public static final Object LABEL_DATA = "label.layout.LabelKeys.LABEL_DATA";
}
