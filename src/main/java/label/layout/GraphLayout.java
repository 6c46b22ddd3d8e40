package label.layout;

import java.util.Iterator;

/**
 * The node layouts of a graph.
 */
public interface GraphLayout
{
    Iterator nodeIterator();

    NodeLayout getNodeLayout(Object node);
}
