package label.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates node and edge maps and keeps those registered with it.
 */
public class MapFactory
{
    private final List maps = new ArrayList();

    public NodeMap createNodeMap()
    {
        return new app.reflect.NodeMap();
    }

    public EdgeMap createEdgeMap()
    {
        return new EdgeMap();
    }

    public void register(Object map)
    {
        maps.add(map);
    }
}
