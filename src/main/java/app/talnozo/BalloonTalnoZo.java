/*
 * Builds an option set with a general section and a labeling section, and on each run reads those
 * options into a fresh l.A.E.ls delegate and launches it on the current graph. doLayoutInternal
 * first configures the delegate, then changes label models and, for the SELECTED_ROOT policy,
 * swaps the graph's data provider under l.A.E.ls.e_2, and only then launches. The provider is
 * backed up before the launch and restored after it, so both steps test the same policy condition.
 */
package app.talnozo;

import l.A.N.lI;
import l.A.cD;
import l.A.cM;
import l.A.cg;
import l.A.lJ;
import l.F.cT;
import l.F.iD;
import l.F.l5;
import l.F.mI;
import l.F.mM;
import l.F.rm;
import l.F.yV;
import l.F.yg;
import l.m.ru;
import l.m.yZ;

/**
 * Runs a balloon layout configured by its options for root selection,
 * routing of non-tree edges and labeling.
 */
public class BalloonTalnoZo extends AbstractTalnoZoStage {

  /**
   * Passed to the superclass constructor as the stage name; createDefaultConfiguration names its
   * option set with getName().
   */
  protected static final String LAYOUT_NAME_KEY = "BALLOON";
  protected static final String GENERAL_SECTION = "GENERAL";
  /**
   * The value read under this key picks a byte for delegate.r and also decides whether the root
   * data provider is swapped around the launch.
   */
  protected static final String ROOT_NODE_POLICY_KEY = "ROOT_NODE_POLICY";
  protected static final String DIRECTED_ROOT_POLICY = "DIRECTED_ROOT";
  protected static final String CENTER_ROOT_POLICY = "CENTER_ROOT";
  protected static final String SELECTED_ROOT_POLICY = "SELECTED_ROOT";
  protected static final String WEIGHTED_CENTER_ROOT_POLICY = "WEIGHTED_CENTER_ROOT";
  /**
   * Each of the four values below chooses a different router branch in configureLayouter.
   */
  protected static final String NON_TREE_ROUTING_STYLE_KEY = "ROUTING_STYLE_FOR_NON_TREE_EDGES";
  protected static final String ROUTE_ORGANIC_STYLE = "ROUTE_ORGANIC";
  protected static final String ROUTE_ORTHOGONAL_STYLE = "ROUTE_ORTHOGONAL";
  protected static final String ROUTE_STRAIGHTLINE_STYLE = "ROUTE_STRAIGHTLINE";
  protected static final String ROUTE_BUNDLED_STYLE = "ROUTE_BUNDLED";
  protected static final String ACT_ON_SELECTION_ONLY_KEY = "ACT_ON_SELECTION_ONLY";
  protected static final String PREFERRED_CHILD_WEDGE_KEY = "PREFERRED_CHILD_WEDGE";
  protected static final String PREFERRED_ROOT_WEDGE_KEY = "PREFERRED_ROOT_WEDGE";
  protected static final String MINIMAL_EDGE_LENGTH_KEY = "MINIMAL_EDGE_LENGTH";
  protected static final String COMPACTNESS_FACTOR_KEY = "COMPACTNESS_FACTOR";
  protected static final String ALLOW_OVERLAPS_KEY = "ALLOW_OVERLAPS";
  protected static final String FROM_SKETCH_KEY = "FROM_SKETCH";
  protected static final String PLACE_CHILDREN_INTERLEAVED_KEY = "PLACE_CHILDREN_INTERLEAVED";
  protected static final String STRAIGHTEN_CHAINS_KEY = "STRAIGHTEN_CHAINS";
  /**
   * Read only in the ROUTE_BUNDLED branch of configureLayouter.
   */
  protected static final String EDGE_BUNDLING_STRENGTH_KEY = "EDGE_BUNDLING_STRENGTH";

  protected static final String LABELING_SECTION = "LABELING";
  protected static final String NODE_LABELING_STYLE_KEY = "NODE_LABELING_STYLE";
  protected static final String NODE_LABELING_STYLE_NONE_VALUE = "NODE_LABELING_STYLE_NONE";
  protected static final String NODE_LABELING_STYLE_HORIZONTAL_VALUE = "NODE_LABELING_STYLE_HORIZONTAL";
  /**
   * Selecting this value both replaces node label models before the launch and sets
   * delegate.O(true) with label byte 1.
   */
  protected static final String NODE_LABELING_STYLE_RAYLIKE_VALUE = "NODE_LABELING_STYLE_RAYLIKE_LEAVES";
  protected static final String NODE_LABELING_STYLE_CURRENT_POSITION_VALUE = "NODE_LABELING_STYLE_CONSIDER_CURRENT_POSITION";
  protected static final String INTEGRATED_EDGE_LABELING_KEY = "INTEGRATED_EDGE_LABELING";

  /**
   * Creates a new instance.
   */
  public BalloonTalnoZo() {
    super(LAYOUT_NAME_KEY);
    setEnabled(true);
  }

  /**
   * Most general defaults are read from a freshly created delegate, so the initial option values
   * equal the delegate's own initial settings. Value ranges: child wedge 1 to 359, root wedge 1 to
   * 360, edge length 10 to 400, compactness 0.1 to 0.9.
   */
  protected ru createDefaultConfiguration() {
    ru option = new ru(getName());
    l.A.E.ls delegate = new l.A.E.ls();

    //init options for root node selection
    option.c_10(GENERAL_SECTION);
    // Default index 0 makes DIRECTED_ROOT the initial policy.
    option.l(ROOT_NODE_POLICY_KEY, new String[]{DIRECTED_ROOT_POLICY, CENTER_ROOT_POLICY, WEIGHTED_CENTER_ROOT_POLICY, SELECTED_ROOT_POLICY}, 0);
    //init options for edge routing
    l.m.n nonTreeRouting = option.l(NON_TREE_ROUTING_STYLE_KEY, new String[]{
        ROUTE_ORGANIC_STYLE, ROUTE_ORTHOGONAL_STYLE, ROUTE_STRAIGHTLINE_STYLE, ROUTE_BUNDLED_STYLE}, 0);
    l.m.d edgeBundlingStrength = option.l(EDGE_BUNDLING_STRENGTH_KEY, 0.99, 0, 1);
    yZ edgeBundlingGroup = new yZ(option);
    // Links the strength option to the routing option holding ROUTE_BUNDLED, through a yZ group on
    // the same option set.
    edgeBundlingGroup.l(edgeBundlingGroup.l(nonTreeRouting, ROUTE_BUNDLED_STYLE), edgeBundlingStrength);


    //init general options
    option.l(ACT_ON_SELECTION_ONLY_KEY, false);
    option.l(PREFERRED_CHILD_WEDGE_KEY, delegate.l_12(), 1, 359);
    option.l(PREFERRED_ROOT_WEDGE_KEY, delegate.y_4(), 1, 360);
    option.l(MINIMAL_EDGE_LENGTH_KEY, delegate.r_4(), 10, 400);
    option.l(COMPACTNESS_FACTOR_KEY, delegate.y_5(), 0.1000, 0.9000);
    option.l(ALLOW_OVERLAPS_KEY, delegate.p());
    option.l(FROM_SKETCH_KEY, delegate.x());
    // Stored as a boolean, true only when the delegate returns 1; configureLayouter writes it back
    // as byte 1 for true and 0 for false.
    option.l(PLACE_CHILDREN_INTERLEAVED_KEY, delegate.i_4() == 1);
    option.l(STRAIGHTEN_CHAINS_KEY, delegate.A());

    //init labeling options
    option.c_10(LABELING_SECTION);
    option.l(INTEGRATED_EDGE_LABELING_KEY, true);
    // Default index 3 makes CONSIDER_CURRENT_POSITION the initial style.
    option.l(NODE_LABELING_STYLE_KEY, new String[]{NODE_LABELING_STYLE_NONE_VALUE,
        NODE_LABELING_STYLE_HORIZONTAL_VALUE,
        NODE_LABELING_STYLE_RAYLIKE_VALUE,
        NODE_LABELING_STYLE_CURRENT_POSITION_VALUE}, 3);

    // The option set passes through ModuleSupport.prepareOptions before being returned.
    return ModuleSupport.prepareOptions(option);
  }

  /**
   * A new delegate is built on each run, so no setting from an earlier run carries over.
   */
  protected void doLayoutInternal() {
    //get configuration details
    l.A.E.ls delegate = new l.A.E.ls();
    ru option = getOptions();
    configureLayouter(delegate, option);
    yV graph = getGraph();

    // Must run before the launch, because it changes label models and registers the root provider
    // that the launch runs with.
    applyPreLayoutOptions(graph, option);
    launchLayouter(delegate);
    // Despite its name, this only restores the data provider backed up in applyPreLayoutOptions.
    markSelectedRoot(graph, option);
  }

  private void applyPreLayoutOptions(yV graph, ru option) {
    if (option.l_16(INTEGRATED_EDGE_LABELING_KEY)) {
      applyIntegratedLabeling(graph);
    }
    if (NODE_LABELING_STYLE_RAYLIKE_VALUE.equals(option.l_18(NODE_LABELING_STYLE_KEY))) {
      applyRaylikeLeafLabeling(graph);
    }
    // Same condition as in markSelectedRoot, so each backup here is paired with exactly one
    // restore after the launch.
    if (option.c_8(ROOT_NODE_POLICY_KEY).equals(SELECTED_ROOT_POLICY)) {
      //back up the current data provider and register the one for the selected root
      backupDataProvider(graph, l.A.E.ls.e_2);
      graph.l(l.A.E.ls.e_2, cT.l_5(graph));
    }
  }


  protected void markSelectedRoot(yV graph, ru option) {
    if (option.c_8(ROOT_NODE_POLICY_KEY).equals(SELECTED_ROOT_POLICY)) {
      //restore the data provider that was replaced for the selected root
      restoreDataProvider(graph, l.A.E.ls.e_2);
    }
  }


  /**
   * Note the overloads: y takes an int wedge and a byte placement, and c takes an int root wedge,
   * a double compactness and a byte label style.
   */
  protected void configureLayouter(l.A.E.ls delegate, ru option) {
    ((lJ) delegate.K()).l((byte) 8);

    //set root selection policy according to current mode
    if (option.c_8(ROOT_NODE_POLICY_KEY).equals(DIRECTED_ROOT_POLICY)) {
      // Policy mapping: DIRECTED_ROOT to 0, CENTER_ROOT to 1, SELECTED_ROOT to 3.
      delegate.r((byte) 0);
    } else if (option.c_8(ROOT_NODE_POLICY_KEY).equals(CENTER_ROOT_POLICY)) {
      delegate.r((byte) 1);
    } else if (option.c_8(ROOT_NODE_POLICY_KEY).equals(SELECTED_ROOT_POLICY)) {
      delegate.r((byte) 3);
    } else {
      // WEIGHTED_CENTER_ROOT, and any value not matched above, gives byte 2.
      delegate.r((byte) 2);
    }

    delegate.y(option.l_13(PREFERRED_CHILD_WEDGE_KEY));

    delegate.c(option.l_13(PREFERRED_ROOT_WEDGE_KEY));
    delegate.l(option.l_13(MINIMAL_EDGE_LENGTH_KEY));
    delegate.c(option.l_15(COMPACTNESS_FACTOR_KEY));
    delegate.p(option.l_16(ALLOW_OVERLAPS_KEY));
    delegate.S(option.l_16(FROM_SKETCH_KEY));

    //labeling options
    if (option.l_16(INTEGRATED_EDGE_LABELING_KEY)) {
      //edge labeling should be considered
      delegate.x(true);
    } else {
      delegate.x(false);
    }

    delegate.m(option.l_16(STRAIGHTEN_CHAINS_KEY));

    //set children placement policy
    delegate.y(option.l_16(PLACE_CHILDREN_INTERLEAVED_KEY) ? (byte) 1 : (byte) 0);
    // Both flags are cleared first so that only the chosen style turns one on; NONE leaves both
    // false.
    delegate.O(false);
    delegate.A(false);
    final String labelingStyle = option.l_18(NODE_LABELING_STYLE_KEY);
    if (NODE_LABELING_STYLE_RAYLIKE_VALUE.equals(labelingStyle)) {
      delegate.O(true);
      delegate.c((byte) 1);
    } else if (NODE_LABELING_STYLE_CURRENT_POSITION_VALUE.equals(labelingStyle)) {
      delegate.A(true);
    } else if (NODE_LABELING_STYLE_HORIZONTAL_VALUE.equals(labelingStyle)) {
      delegate.O(true);
      delegate.c((byte) 2);
    }

    delegate.K(option.l_16(ACT_ON_SELECTION_ONLY_KEY));

    //configure routing of non-tree edges with respect to selected style
    l.A.E.o routing = new l.A.E.o();
    delegate.m(routing);
    if (ROUTE_ORGANIC_STYLE.equals(option.c_8(NON_TREE_ROUTING_STYLE_KEY))) {
      routing.y(new lI());
      routing.c(lI.n);
    } else if (ROUTE_ORTHOGONAL_STYLE.equals(option.c_8(NON_TREE_ROUTING_STYLE_KEY))) {
      // Orthogonal branch: the router's l_8() result is passed to routing.c before the router
      // itself is installed.
      l.A.N.l.lU orth_router = new l.A.N.l.lU();
      orth_router.y(true);
      orth_router.l((byte) 2);
      routing.c(orth_router.l_8());
      routing.y(orth_router);
    } else if (ROUTE_STRAIGHTLINE_STYLE.equals(option.c_8(NON_TREE_ROUTING_STYLE_KEY))) {
      // Straight-line branch: installs the router returned by routing.r().
      routing.y(routing.r());
    } else if (ROUTE_BUNDLED_STYLE.equals(option.c_8(NON_TREE_ROUTING_STYLE_KEY))) {
      //enable bundling by default and apply the configured strength
      l.A.lS bundle_grouping = routing.l_10();
      l.A.lH ebundling = new l.A.lH();
      ebundling.c(true);
      bundle_grouping.l(ebundling);
      bundle_grouping.c(option.l_15(EDGE_BUNDLING_STRENGTH_KEY));
      routing.y(routing.r());
    }
  }

  /**
   * Gives each edge label whose model is neither a {@link cM} nor an {@link iD}
   * a new {@link iD} model.
   */
  private void applyIntegratedLabeling(yV graph) {
    // Visits every edge of the graph, including edges that are not selected.
    for (app.reflect.W edge_i = graph.l_20(); edge_i.l_4(); edge_i.r()) {
      l.l.x edge = edge_i.l();
      l5 realizer = graph.l_50(edge);

      for (int i = 0; i < realizer.r_3(); i++) {
        mI label = realizer.l_29(i);
        // Labels that already carry a cM or iD model keep their model and position.
        if (!isEdgeLabelProvider(label.l_11())) {
          iD model = new iD();
          // The new model is applied together with its own l_4() value.
          label.l(model, model.l_4());
        }
      }
    }
  }

  /**
   * A null model fails both instanceof tests, so its label is given a new iD.
   */
  private static boolean isEdgeLabelProvider(l.A.U item) {
    return (item instanceof cM) || (item instanceof iD);
  }

  /**
   * Gives each node label whose model is neither a {@link cD} nor a {@link yg}
   * a new {@link yg} model.
   */
  private void applyRaylikeLeafLabeling(yV graph) {
    // Each l.l.w node from l_8() has its labels replaced only when they are neither cD nor yg.
    app.reflect.E node_i = graph.l_19();
    for (; node_i.l_4(); node_i.r()) {
      rm realizer = graph.l_49(node_i.l_8());

      // Indices run from 0 to l_18() minus 1; a realizer without labels is skipped.
      for (int i = 0; i < realizer.l_18(); i++) {
        mM label = realizer.l_17(i);
        if (!isNodeLabelProvider(label.l_5())) {
          yg model = new yg();
          label.l(model, model.l_4());
        }
      }
    }
  }

  /**
   * A null model also returns false here and is replaced.
   */
  private static boolean isNodeLabelProvider(cg item) {
    return (item instanceof cD) || (item instanceof yg);
  }

}
