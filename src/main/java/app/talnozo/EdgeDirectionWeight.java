package app.talnozo;

import l.F.l5;
import l.F.yV;

/**
 * Weights an edge by comparing two side values of its realizer with {@code l9}.
 */
final class EdgeDirectionWeight extends l.O.b {
  final yV graph;

  EdgeDirectionWeight(yV graph) {
    this.graph = graph;
  }

  /**
   * @return 1, if only the first value is {@code l9}; -1, if only the second value is {@code l9};
   * 0 otherwise; 1, if the edge cannot be looked up.
   */
  public double getDouble(Object edge) {
    try {
      l5 realizer = graph.l_50((l.l.x) edge);
      // Both values l9 gives 0, neither gives 0, only the first gives 1, only the second gives -1.
      if (realizer.y_5() == l.F.J.l9) {
        return realizer.l_22() == l.F.J.l9 ? 0d : 1d;
      } else {
        return realizer.l_22() == l.F.J.l9 ? -1d : 0d;
      }
    } catch (Exception ignored) {
      // Any failure, such as a non-l.l.x argument, yields 1, the same as "only the first value is
      // l9".
      return 1d;
    }
  }

}
