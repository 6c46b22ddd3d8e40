package app.reflect;

/**
 * Told of the changes of a graph.
 */
public interface GraphListener {
    void onGraphEvent(GraphEvent event);
}
