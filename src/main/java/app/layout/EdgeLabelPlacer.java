package app.layout;

/**
 * Places an edge label while the edge is edited.
 */
public interface EdgeLabelPlacer {
}
