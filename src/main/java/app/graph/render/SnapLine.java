package app.graph.render;

/**
 * A horizontal line that routes snap to, from one x to another.
 */
public class SnapLine
{
  final double from;
  final double to;

  public SnapLine(double from, double to)
  {
    this.from = from;
    this.to = to;
  }
}
