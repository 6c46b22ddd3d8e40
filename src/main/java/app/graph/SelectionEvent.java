package app.graph;

/**
 * The selection state of a node or edge changed.
 */
public class SelectionEvent {
  private final ViewGraph graph;
  private final Object subject;

  public SelectionEvent(ViewGraph graph, Object subject) {
    this.graph = graph;
    this.subject = subject;
  }

  public ViewGraph getGraph() {
    return graph;
  }

  public Object getSubject() {
    return subject;
  }
}
