package app.graph;

/**
 * Told when a node or edge of a view graph is selected or unselected.
 */
public interface SelectionListener {
  void onGraph2DSelectionEvent(SelectionEvent event);
}
