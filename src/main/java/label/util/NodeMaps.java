/*
 * Static factory that returns a new app.reflect.NodeMap on each call.
 */
package label.util;

import label.base.NodeMap;

/**
 * Creates node maps.
 */
public class NodeMaps
{
    public static NodeMap create()
    {
        return new app.reflect.NodeMap();
    }
}
