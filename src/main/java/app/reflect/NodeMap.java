/*
 * A hash map whose values are also read back as flags and numbers; a missing key reads as false or
 * zero.
 */
package app.reflect;

import java.util.HashMap;

/**
 * A map of values by node or edge, usable as graph data.
 */
public class NodeMap extends HashMap implements label.base.NodeMap, label.reflect.NodeMap {
    public void set(Object key, Object value) {
        put(key, value);
    }

    /**
     * Only Boolean.TRUE counts as true, so a missing key or any other value gives false.
     */
    public boolean getBool(Object key) {
        return Boolean.TRUE.equals(get(key));
    }

    public double getDouble(Object key) {
        Object value = get(key);
        // A value that is not a Number makes the cast throw ClassCastException.
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    public int getInt(Object key) {
        Object value = get(key);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public void setInt(Object key, int value) {
        put(key, Integer.valueOf(value));
    }
}
