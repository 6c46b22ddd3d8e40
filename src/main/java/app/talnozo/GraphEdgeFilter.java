package app.talnozo;

import l.F.yV;

/**
 * Maps an edge to true if the graph's check holds for its source or its target node,
 * any other object to false.
 */
class GraphEdgeFilter extends l.O.b {

  private final yV graph;
  private final TalnoZoModule outer;

  /**
   * Creates a new instance for the given graph.
   */
  GraphEdgeFilter(TalnoZoModule outer, yV graph) {
    this.outer = outer;
    this.graph = graph;
  }

  public boolean getBool(Object edge) {
    if (edge instanceof l.l.x) {
      l.l.x e = (l.l.x) edge;
      // Returns true if either end passes the graph's c_20 check.
      return graph.c_20(e.l_6()) || graph.c_20(e.c());
    } else {
      // Anything other than an l.l.x, null included, is never accepted.
      return false;
    }
  }

}
