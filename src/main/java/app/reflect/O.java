package app.reflect;

/**
 * Answers a value, a flag or a number for a key.
 */
public interface O {
    Object get(Object key);

    boolean getBool(Object key);

    double getDouble(Object key);
}
