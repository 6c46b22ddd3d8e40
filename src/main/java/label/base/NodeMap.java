package label.base;

/**
 * A data provider whose values can be set per node.
 */
public interface NodeMap extends DataProvider
{
    void set(Object key, Object value);
}
