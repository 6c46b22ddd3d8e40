package app.graph;

/**
 * A mouse event in view coordinates; its id is one of java.awt.event.MouseEvent's.
 */
public class MouseInput {
  private final int id;
  private final double x;
  private final double y;

  public MouseInput(int id, double x, double y) {
    this.id = id;
    this.x = x;
    this.y = y;
  }

  public int getId() {
    return id;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
