package app.graph.render;

import app.graph.ViewGraph;
import app.reflect.Node;

/**
 * The label text of a node of a view graph.
 */
public class NodeTextProperty extends TextProperty
{
  private final Node node;

  public NodeTextProperty(Node node)
  {
    this.node = node;
  }

  public Node getNode()
  {
    return node;
  }

  public void setText(String text)
  {
    ((ViewGraph) node.getGraph()).setLabelText(node, text);
  }
}
