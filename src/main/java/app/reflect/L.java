package app.reflect;

/**
 * A provider whose values can be set.
 */
public interface L extends O {
    void l(Object key, Object value);
}
