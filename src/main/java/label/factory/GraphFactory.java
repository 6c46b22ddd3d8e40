package label.factory;

/**
 * Creates the graphs a layout works on.
 */
public interface GraphFactory
{
}
