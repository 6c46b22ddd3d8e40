package app.graph.model;

import app.graph.ViewGraph;
import app.reflect.GraphItem;

/**
 * The label text of a node of a view graph before a change; its undo sets that text again.
 */
public class NodeChange
{
  private final ViewGraph graph;
  private final GraphItem item;
  private final String text;

  public NodeChange(GraphItem item)
  {
    this.item = item;
    this.graph = (ViewGraph) (item instanceof app.reflect.Node
        ? ((app.reflect.Node) item).getGraph()
        : ((app.reflect.Edge) item).getGraph());
    this.text = graph.getLabelText(item);
  }

  public Runnable getUndo()
  {
    return new Runnable()
    {
      public void run()
      {
        graph.setLabelText(item, text);
      }
    };
  }
}
