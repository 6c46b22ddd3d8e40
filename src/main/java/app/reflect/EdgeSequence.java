package app.reflect;

/**
 * Walks edges: current() is valid while ok() is true.
 */
public interface EdgeSequence {
    boolean ok();

    Object current();

    void next();
}
