// Stand-in for the edge bundle descriptor of the outside layout library (l.*), which can't be
// had: whether an edge is bundled.
package l.A;

public class lH {
  boolean bundled;

  public lH() {
  }

  public lH(lH other) {
    this.bundled = other.bundled;
  }

  public void c(boolean bundled) {
    this.bundled = bundled;
  }

  public boolean isBundled() {
    return bundled;
  }
}
