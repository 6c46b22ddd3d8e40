package app.talnozo;

import l.A.cT;

/*
 * Hides the edges marked by the data provider registered under the hide key
 * while the core layouter runs.
 */
class EdgeHiderStage extends l.A.lK {

  /**
   * The key string must be unique among the graph's data provider keys; other classes read it
   * through getEdgeHideKey.
   */
  private static final Object EDGE_HIDE_KEY = "y.module.TalnoZoModule.EdgeHiderStage.EDGE_HIDE_DPKEY";

  EdgeHiderStage(cT layouter) {
    super(layouter);
  }

  public boolean canLayout(l.A.ly graph) {
    return l(graph);
  }

  public void doLayout(l.A.ly graph) {
    //get the edge hide dp
    l.O.M edgeRemover = null;
    app.reflect.O edge_hide_dp = graph.l(EDGE_HIDE_KEY);
    // With no provider under the key, the core layouter runs on all edges.
    if (edge_hide_dp != null) {
      edgeRemover = new l.O.M(graph);
      //test all edges
      for (app.reflect.W edge_i = graph.l_20(); edge_i.l_4(); edge_i.r()) {
        l.l.x edge = edge_i.l();
        if (edge_hide_dp.getBool(edge)) {
          // Marked edges are only collected here; l.O.M keeps them so they can be brought back.
          edgeRemover.c(edge);
        }
      }
    }

    //run the core layouter
    l_4(graph);

    //restore the hidden edges
    if (edgeRemover != null) {
      // Marked edges are restored after the core layouter, so the graph keeps every edge it
      // started with.
      edgeRemover.c();
    }
  }

  static Object getEdgeHideKey() {
    return EDGE_HIDE_KEY;
  }
}
