package label.reflect;

/**
 * Data with a value per node.
 */
public interface NodeMap extends Element
{
    Object put(Object key, Object value);
}
