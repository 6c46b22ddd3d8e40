package app.reflect;

/**
 * Walks nodes: node() is valid while ok() is true.
 */
public interface NodeSequence {
    boolean ok();

    Node node();

    void next();
}
