package label.layout;

/**
 * Whether a label keeps its place or may be moved by the label layout.
 */
public class LabelPlacement
{
    private final boolean fixed;

    public LabelPlacement(boolean fixed)
    {
        this.fixed = fixed;
    }

    public boolean isFixed()
    {
        return fixed;
    }
}
