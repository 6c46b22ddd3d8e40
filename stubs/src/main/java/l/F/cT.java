// Stand-in for the selection providers of the outside layout library (l.*), which can't be had.
package l.F;

public class cT {
  /** A provider that is true for the selected nodes of the graph. */
  public static app.reflect.O l_5(final yV graph) {
    return new l.O.b() {
      public boolean getBool(Object node) {
        return graph.c_20(node);
      }
    };
  }
}
