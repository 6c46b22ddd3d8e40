package app.talnozo;

/*
 * Stores a value for a key in the wrapped map only if the filter accepts the key.
 */
class FilteredEdgeAction extends l.O.F {

  app.reflect.L target;
  app.reflect.O filter;

  FilteredEdgeAction(app.reflect.L target, app.reflect.O filter) {
    this.target = target;
    this.filter = filter;
  }

  public void l(Object edge, Object location) {
    // Rejected keys leave the map untouched; no existing value is removed.
    if (filter.getBool(edge)) {
      target.l(edge, location);
    }
  }

}
