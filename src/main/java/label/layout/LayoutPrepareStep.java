package label.layout;

/**
 * Handed to a layouter before it lays out.
 */
public class LayoutPrepareStep
{
}
