/*
 * An immutable node rectangle given by its top-left corner and size. The centre adds half of each
 * side, so (10, 20, 30, 40) gives (25, 40).
 */
package app.graph;

import app.geom.Point;

/**
 * The rectangle a node occupies in a view.
 */
public class NodeShape {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public NodeShape(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public Point getCenter() {
    return new Point(x + width / 2, y + height / 2);
  }
}
