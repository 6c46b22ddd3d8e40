package label.base;

/**
 * Walks a list: ok() is true while current() is valid.
 */
public interface ListCursor
{
    boolean ok();

    Object current();

    void next();
}
