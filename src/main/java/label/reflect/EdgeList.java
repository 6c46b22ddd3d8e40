package label.reflect;

import label.base.ObjectList;

/**
 * A list of edges or of the objects placed along them.
 */
public class EdgeList extends ObjectList
{
}
