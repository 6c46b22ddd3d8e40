// Stand-in for the layout stage base of the outside layout library (l.*), which can't be had: a
// layouter that runs around a core layouter.
package l.A;

public abstract class lK implements cT {
  private final cT core;

  protected lK(cT core) {
    this.core = core;
  }

  /** Whether the core layouter can lay out the graph; true without a core. */
  protected boolean l(ly graph) {
    return core == null || core.canLayout(graph);
  }

  /** Runs the core layouter, if there is one. */
  protected void l_4(ly graph) {
    if (core != null) {
      core.doLayout(graph);
    }
  }
}
