package app.talnozo;

import l.F.yV;
import l.m.ru;

/**
 * Runs edge bundling configured by its options; the bundled edges can be
 * restricted to the selected edges or to the edges at selected nodes.
 */
public class EdgeBundlingStage extends AbstractTalnoZoStage {

  protected static final String EDGE_BUNDLING_STAGE_KEY = "EDGE_BUNDLING_STAGE";
  protected static final String SCOPE_KEY = "SCOPE";
  protected static final String SCOPE_ALL_EDGES_VALUE = "SCOPE_ALL_EDGES";
  protected static final String SCOPE_SELECTED_EDGES_VALUE = "SCOPE_SELECTED_EDGES";
  protected static final String SCOPE_EDGES_AT_SELECTED_NODES_VALUE = "SCOPE_EDGES_AT_SELECTED_NODES";
  protected static final String BUNDLING_STRENGTH_KEY = "BUNDLING_STRENGTH";
  protected static final String BUNDLING_QUALITY_KEY = "BUNDLING_QUALITY";
  protected static final String MAXIMUM_DURATION_KEY = "MAXIMUM_DURATION";

  /**
   * Creates a new instance.
   */
  public EdgeBundlingStage() {
    super(EDGE_BUNDLING_STAGE_KEY);
    setEnabled(true);
  }

  protected void doLayoutInternal() {
    //get configuration details
    l.A.N.lH delegate = new l.A.N.lH();
    ru option = getOptions();
    configureBundling(delegate, option);

    // The finally block restores the data provider even if the launch throws.
    try {
      //perform layout calculation
      launchLayouter(delegate);
    } finally {
      restoreSelectedEdgeScope(option);
    }
  }

  private void configureBundling(l.A.N.lH delegate, ru option) {
    //set general options
    delegate.l(ModuleSupport.toDuration(option.l_13(MAXIMUM_DURATION_KEY)));

    //edge bundling specific options
    delegate.l_6().l(option.l_15(BUNDLING_QUALITY_KEY));
    delegate.l_6().c(option.l_15(BUNDLING_STRENGTH_KEY));

    final Object scope = option.c_8(SCOPE_KEY);
    if (SCOPE_SELECTED_EDGES_VALUE.equals(scope) || SCOPE_EDGES_AT_SELECTED_NODES_VALUE.equals(scope)) {
      //edges outside the scope are not bundled
      l.A.lH defaultDescriptor = delegate.l_6().l_4();
      defaultDescriptor.c(false);

      //register a data provider that holds the descriptors for the edges in scope
      yV graph = getGraph();
      // The backup must happen before the registration below overwrites the provider.
      backupDataProvider(graph, l.A.lS.y);
      app.reflect.L selectedEdges = l.O.T.l_9();
      graph.l(l.A.lS.y, selectedEdges);
      //edges in scope get a copy of the default descriptor with bundling enabled
      l.A.lH scopeDescriptor = new l.A.lH(defaultDescriptor);
      scopeDescriptor.c(true);

      if (SCOPE_SELECTED_EDGES_VALUE.equals(scope)) {
        app.reflect.W edge_i;
        for (edge_i = graph.c_17(); edge_i.l_4(); edge_i.r()) {
          selectedEdges.l(edge_i.l(), scopeDescriptor);
        }
      } else {
        //edges at selected nodes
        app.reflect.E node_i = graph.c_11();
        for (; node_i.l_4(); node_i.r()) {
          // An edge whose two ends are both selected is put twice, with the same descriptor each
          // time.
          for (app.reflect.W e_i = node_i.l_8().c_5(); e_i.l_4(); e_i.r()) {
            l.l.x edge = e_i.l();
            selectedEdges.l(edge, scopeDescriptor);
          }
        }
      }
    }
  }

  private void restoreSelectedEdgeScope(ru option) {
    //restore the data provider that was replaced for the scope
    final Object scope = option.c_8(SCOPE_KEY);
    // Uses the same condition as configureBundling, so a restore happens only after a backup.
    if (SCOPE_SELECTED_EDGES_VALUE.equals(scope) || SCOPE_EDGES_AT_SELECTED_NODES_VALUE.equals(scope)) {
      restoreDataProvider(getGraph(), l.A.lS.y);
    }
  }

  protected ru createDefaultConfiguration() {
    ru option = new ru(getName());

    //init general options
    option.l(SCOPE_KEY, new String[]{
        SCOPE_ALL_EDGES_VALUE, SCOPE_SELECTED_EDGES_VALUE, SCOPE_EDGES_AT_SELECTED_NODES_VALUE}, 0);
    option.l(BUNDLING_STRENGTH_KEY, 0.7000, 0, 1);
    option.l(BUNDLING_QUALITY_KEY, 1.0000, 0, 1);
    // The duration defaults to 30, and the stored value is converted by ModuleSupport.toDuration.
    option.l(MAXIMUM_DURATION_KEY, 30).l(l.m.I.w, new Integer(0));

    return option;
  }

}
