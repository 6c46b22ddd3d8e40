package label.base;

import java.util.ArrayList;

import app.reflect.NodeCursor;
import label.reflect.ListCell;

/**
 * A list of objects that can be walked by cursor or cell by cell.
 */
public class ObjectList extends ArrayList
{
    public ListCursor cursor()
    {
        return new NodeCursor(this);
    }

    /**
     * Returns the cell of the first element, or null when the list is empty.
     */
    public ListCell first()
    {
        return isEmpty() ? null : new ListCell(this, 0);
    }

    public void remove(ListCell cell)
    {
        remove(cell.getIndex());
    }
}
