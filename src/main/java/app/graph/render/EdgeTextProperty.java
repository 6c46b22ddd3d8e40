package app.graph.render;

import app.graph.ViewGraph;
import app.reflect.Edge;

/**
 * The label text of an edge of a view graph.
 */
public class EdgeTextProperty extends TextProperty
{
  private final Edge edge;

  public EdgeTextProperty(Edge edge)
  {
    this.edge = edge;
  }

  public Edge getEdge()
  {
    return edge;
  }

  public void setText(String text)
  {
    ((ViewGraph) edge.getGraph()).setLabelText(edge, text);
  }
}
