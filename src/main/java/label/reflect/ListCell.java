package label.reflect;

import java.util.List;

/**
 * One element of a list. next() stays valid after this cell's element was removed.
 */
public class ListCell
{
    private final List list;
    private final int index;
    private final Object value;

    public ListCell(List list, int index)
    {
        this.list = list;
        this.index = index;
        this.value = list.get(index);
    }

    public Object getValue()
    {
        return value;
    }

    public int getIndex()
    {
        return index;
    }

    public ListCell next()
    {
        int next = (index < list.size() && list.get(index) == value) ? index + 1 : index;
        return next < list.size() ? new ListCell(list, next) : null;
    }
}
