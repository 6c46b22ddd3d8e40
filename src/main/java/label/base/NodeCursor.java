package label.base;

/**
 * A list cursor over nodes.
 */
public interface NodeCursor extends ListCursor
{
    Node node();
}
