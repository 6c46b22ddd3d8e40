package app.graph;

/**
 * An input mode of a view; it runs until it finishes.
 */
public class ViewMode {
  private boolean finished;

  public void finish() {
    finished = true;
  }

  public boolean isFinished() {
    return finished;
  }
}
