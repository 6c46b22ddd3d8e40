package label.reflect;

/**
 * Data with a value per edge.
 */
public class EdgeMap extends app.reflect.NodeMap
{
}
