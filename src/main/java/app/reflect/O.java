package app.reflect;

/**
 * Answers a flag or a number for a key.
 */
public interface O {
    boolean getBool(Object key);

    double getDouble(Object key);
}
