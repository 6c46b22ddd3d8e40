package app.graph.render;

/**
 * The text of a label being dragged or copied.
 */
public class LabelPayload
{
  private final String text;

  public LabelPayload(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }
}
