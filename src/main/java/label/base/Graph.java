package label.base;

import java.util.Iterator;

/**
 * A graph whose nodes can be walked.
 */
public interface Graph
{
    Iterator nodeIterator();
}
