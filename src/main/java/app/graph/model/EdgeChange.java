package app.graph.model;

import app.reflect.Edge;

/**
 * The label text of an edge of a view graph before a change.
 */
public class EdgeChange extends NodeChange
{
  public EdgeChange(Edge edge)
  {
    super(edge);
  }
}
