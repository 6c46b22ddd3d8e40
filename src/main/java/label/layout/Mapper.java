package label.layout;

/**
 * Maps the elements of a layout graph.
 */
public interface Mapper
{
}
