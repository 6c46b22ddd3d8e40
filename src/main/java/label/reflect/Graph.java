package label.reflect;

import java.util.Iterator;

/**
 * A graph with edges and data registered under keys.
 */
public interface Graph extends label.base.Graph
{
    Iterator edges();

    Object getSource(Object edge);

    Object getTarget(Object edge);

    Element getData(Object key);

    /**
     * The keys that data is registered under.
     */
    Object[] getDataKeys();
}
