package label.reflect;

/**
 * Data that holds labels.
 */
public interface LabelCollection extends Element
{
}
