package app.talnozo;

/*
 * Stores a value for a key in the wrapped map only if the filter accepts the key.
 */
class FilteredEdgeAction extends l.O.F {

  /**
   * The graph field is the target map written to, not a graph.
   */
  app.reflect.L graph;
  app.reflect.O filter;

  FilteredEdgeAction(app.reflect.L graph, app.reflect.O filter) {
    this.graph = graph;
    this.filter = filter;
  }

  public void l(Object edge, Object location) {
    // Rejected keys leave the map untouched; no existing value is removed.
    if (filter.getBool(edge)) {
      graph.l(edge, location);
    }
  }

}
