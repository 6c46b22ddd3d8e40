/*
 * Tests the BalloonTalnoZo layout stage, the edge bundling and edge hiding stages, and the edge
 * filter and weight helpers. All of them run on one shared graph: r, a, b and c joined by edges
 * ra, rb, ac, bc and cr. Options are switched through choose() between doLayout runs. Several
 * tests put a marker under a data key and check it is still there afterwards, so each stage must
 * restore what it replaces.
 */
package app.talnozo;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.reflect.L;
import l.A.E.ls;
import l.A.cD;
import l.A.cT;
import l.A.lS;
import l.A.ly;
import l.F.J;
import l.F.iD;
import l.F.mI;
import l.F.mM;
import l.F.yV;
import l.F.yg;
import l.O.T;
import l.l.w;
import l.l.x;
import l.m.ru;

public class TalnoZoTest {
  yV graph = new yV();
  w r = graph.createNode(5, 5), a = graph.createNode(1, 2), b = graph.createNode(3, 4), c = graph.createNode(6, 1);
  x ra = graph.createEdge(r, a), rb = graph.createEdge(r, b), ac = graph.createEdge(a, c);
  x bc = graph.createEdge(b, c), cr = graph.createEdge(c, r);

  /**
   * Selects an option by passing the position of value within choices, so the arrays below must
   * list the choices in the order the options expect.
   */
  private static void choose(ru options, String key, String[] choices, String value) {
    options.l(key, choices, java.util.Arrays.asList(choices).indexOf(value));
  }

  private static final String[] ROOTS = {BalloonTalnoZo.DIRECTED_ROOT_POLICY, BalloonTalnoZo.CENTER_ROOT_POLICY,
      BalloonTalnoZo.WEIGHTED_CENTER_ROOT_POLICY, BalloonTalnoZo.SELECTED_ROOT_POLICY};
  private static final String[] ROUTES = {BalloonTalnoZo.ROUTE_ORGANIC_STYLE, BalloonTalnoZo.ROUTE_ORTHOGONAL_STYLE,
      BalloonTalnoZo.ROUTE_STRAIGHTLINE_STYLE, BalloonTalnoZo.ROUTE_BUNDLED_STYLE};
  private static final String[] LABELING = {BalloonTalnoZo.NODE_LABELING_STYLE_NONE_VALUE,
      BalloonTalnoZo.NODE_LABELING_STYLE_HORIZONTAL_VALUE, BalloonTalnoZo.NODE_LABELING_STYLE_RAYLIKE_VALUE,
      BalloonTalnoZo.NODE_LABELING_STYLE_CURRENT_POSITION_VALUE};

  @Test
  public void balloonDefaultsComeFromLayouter() {
    BalloonTalnoZo stage = new BalloonTalnoZo();
    ru options = stage.getOptions();
    // getOptions hands back the same object on every call, so changes made through it persist
    // across later doLayout runs.
    assertSame(options, stage.getOptions());
    assertEquals("BALLOON", stage.getName());
    assertEquals(BalloonTalnoZo.DIRECTED_ROOT_POLICY, options.c_8(BalloonTalnoZo.ROOT_NODE_POLICY_KEY));
    assertEquals(BalloonTalnoZo.ROUTE_ORGANIC_STYLE, options.c_8(BalloonTalnoZo.NON_TREE_ROUTING_STYLE_KEY));
    // These defaults are compared against values read from a freshly built ls rather than
    // literals. Only the bundling strength 0.99 and the boolean and labeling defaults are fixed in
    // this test.
    assertEquals(new ls().r_4(), options.l_13(BalloonTalnoZo.MINIMAL_EDGE_LENGTH_KEY));
    assertEquals(new ls().l_12(), options.l_13(BalloonTalnoZo.PREFERRED_CHILD_WEDGE_KEY));
    assertEquals(new ls().y_5(), options.l_15(BalloonTalnoZo.COMPACTNESS_FACTOR_KEY), 0);
    assertEquals(0.99, options.l_15(BalloonTalnoZo.EDGE_BUNDLING_STRENGTH_KEY), 0);
    assertTrue(options.l_16(BalloonTalnoZo.INTEGRATED_EDGE_LABELING_KEY));
    assertFalse(options.l_16(BalloonTalnoZo.PLACE_CHILDREN_INTERLEAVED_KEY));
    assertEquals(BalloonTalnoZo.NODE_LABELING_STYLE_CURRENT_POSITION_VALUE, options.l_18(BalloonTalnoZo.NODE_LABELING_STYLE_KEY));
  }

  @Test
  public void balloonRootPolicies() {
    BalloonTalnoZo stage = new BalloonTalnoZo();
    stage.doLayout(graph);
    // Under the default policy r sits at x = 0, and a and c lie at radius 40 from the origin.
    assertEquals(0, r.x, 0);
    assertEquals(40, Math.hypot(a.x, a.y), 1e-9);
    assertEquals(40, Math.hypot(c.x, c.y), 1e-9);

    L marker = T.l_9();
    graph.l(ls.e_2, marker);
    graph.setSelected(c, true);
    choose(stage.getOptions(), BalloonTalnoZo.ROOT_NODE_POLICY_KEY, ROOTS, BalloonTalnoZo.SELECTED_ROOT_POLICY);
    stage.doLayout(graph);
    assertEquals(0, Math.hypot(c.x, c.y), 0);
    // The marker placed under ls.e_2 before the run is present again afterwards, so the stage puts
    // back any value it replaces there.
    assertSame(marker, graph.l(ls.e_2));

    w leaf = graph.createNode(0, 0);
    graph.createEdge(leaf, a);
    w source = graph.createNode(0, 0);
    // After these additions, source is the only node without an incoming edge. The directed policy
    // checked at the end picks it as the centre.
    graph.createEdge(source, leaf);
    choose(stage.getOptions(), BalloonTalnoZo.ROOT_NODE_POLICY_KEY, ROOTS, BalloonTalnoZo.CENTER_ROOT_POLICY);
    stage.doLayout(graph);
    assertEquals(0, Math.hypot(a.x, a.y), 0);
    choose(stage.getOptions(), BalloonTalnoZo.ROOT_NODE_POLICY_KEY, ROOTS, BalloonTalnoZo.WEIGHTED_CENTER_ROOT_POLICY);
    stage.doLayout(graph);
    assertEquals(0, Math.hypot(r.x, r.y), 0);
    choose(stage.getOptions(), BalloonTalnoZo.ROOT_NODE_POLICY_KEY, ROOTS, BalloonTalnoZo.DIRECTED_ROOT_POLICY);
    stage.doLayout(graph);
    assertEquals(0, Math.hypot(source.x, source.y), 0);
  }

  @Test
  public void balloonRoutesNonTreeEdgesByStyle() {
    BalloonTalnoZo stage = new BalloonTalnoZo();
    stage.doLayout(graph);
    double[] organic = (double[]) bc.bends.get(0);
    // The organic bend lies at the midpoint's x shifted by a quarter of the edge's y-difference.
    // Tree edges such as ra get no bend at all.
    assertEquals((b.x + c.x) / 2 - (c.y - b.y) / 4, organic[0], 1e-9);
    assertTrue(ra.bends.isEmpty());

    choose(stage.getOptions(), BalloonTalnoZo.NON_TREE_ROUTING_STYLE_KEY, ROUTES, BalloonTalnoZo.ROUTE_ORTHOGONAL_STYLE);
    stage.doLayout(graph);
    assertEquals(c.x, ((double[]) bc.bends.get(0))[0], 0);
    // The orthogonal bend takes c's x and b's y, forming one right-angle corner.
    assertEquals(b.y, ((double[]) bc.bends.get(0))[1], 0);

    choose(stage.getOptions(), BalloonTalnoZo.NON_TREE_ROUTING_STYLE_KEY, ROUTES, BalloonTalnoZo.ROUTE_STRAIGHTLINE_STYLE);
    stage.doLayout(graph);
    assertTrue(bc.bends.isEmpty());

    choose(stage.getOptions(), BalloonTalnoZo.NON_TREE_ROUTING_STYLE_KEY, ROUTES, BalloonTalnoZo.ROUTE_BUNDLED_STYLE);
    stage.getOptions().l(BalloonTalnoZo.EDGE_BUNDLING_STRENGTH_KEY, 0.5, 0, 1);
    stage.doLayout(graph);
    double midX = (b.x + c.x) / 2;
    double centerX = (midX + (a.x + c.x) / 2) / 2;
    // With strength 0.5 the bend moves halfway from bc's midpoint toward the average of the bc and
    // ac midpoints.
    assertEquals(midX + 0.5 * (centerX - midX), ((double[]) bc.bends.get(0))[0], 1e-9);
  }

  @Test
  public void balloonLabelingGivesNewModels() {
    mI free = new mI(new l.A.cM(), null), plain = new mI(new l.A.U() {}, null);
    graph.l_50(bc).labels.add(free);
    graph.l_50(bc).labels.add(plain);
    mM kept = new mM(new cD(), null), other = new mM(new l.A.cg() {}, null);
    graph.l_49(a).labels.add(kept);
    graph.l_49(a).labels.add(other);
    BalloonTalnoZo stage = new BalloonTalnoZo();
    choose(stage.getOptions(), BalloonTalnoZo.NODE_LABELING_STYLE_KEY, LABELING, BalloonTalnoZo.NODE_LABELING_STYLE_HORIZONTAL_VALUE);
    stage.doLayout(graph);
    // Under horizontal labeling, the edge label already using cM keeps it, the other is given an
    // iD, and node labels are not yet switched to yg.
    assertTrue(free.l_11() instanceof l.A.cM);
    assertTrue(plain.l_11() instanceof iD);
    assertFalse(other.l_5() instanceof yg);
    choose(stage.getOptions(), BalloonTalnoZo.NODE_LABELING_STYLE_KEY, LABELING, BalloonTalnoZo.NODE_LABELING_STYLE_RAYLIKE_VALUE);
    stage.doLayout(graph);
    // Ray-like labeling turns the node label that had a plain cg into yg but leaves the cD one
    // alone.
    assertTrue(kept.l_5() instanceof cD);
    assertTrue(other.l_5() instanceof yg);
  }

  private static final String[] SCOPES = {EdgeBundlingStage.SCOPE_ALL_EDGES_VALUE, EdgeBundlingStage.SCOPE_SELECTED_EDGES_VALUE,
      EdgeBundlingStage.SCOPE_EDGES_AT_SELECTED_NODES_VALUE};

  @Test
  public void bundlingScopes() {
    EdgeBundlingStage stage = new EdgeBundlingStage();
    stage.doLayout(graph);
    // With the default scope, every edge is bundled, as the bends on ra and cr show.
    assertEquals(1, ra.bends.size());
    assertEquals(1, cr.bends.size());

    L marker = T.l_9();
    graph.l(lS.y, marker);
    graph.setSelected(bc, true);
    choose(stage.getOptions(), EdgeBundlingStage.SCOPE_KEY, SCOPES, EdgeBundlingStage.SCOPE_SELECTED_EDGES_VALUE);
    clearBends();
    stage.doLayout(graph);
    assertEquals(1, bc.bends.size());
    assertTrue(ra.bends.isEmpty());
    // The marker under lS.y survives the run, just as the balloon stage keeps ls.e_2.
    assertSame(marker, graph.l(lS.y));

    graph.setSelected(a, true);
    choose(stage.getOptions(), EdgeBundlingStage.SCOPE_KEY, SCOPES, EdgeBundlingStage.SCOPE_EDGES_AT_SELECTED_NODES_VALUE);
    clearBends();
    stage.doLayout(graph);
    assertEquals(1, ra.bends.size());
    assertEquals(1, ac.bends.size());
    // Under this scope bc gets no bend even though it is still selected, because only edges
    // touching selected node a (ra and ac) count.
    assertTrue(bc.bends.isEmpty());
    assertTrue(rb.bends.isEmpty());
  }

  /**
   * Clears bends between runs so that bends from an earlier scope cannot satisfy a later size
   * assertion.
   */
  private void clearBends() {
    for (int i = 0; i < graph.edges.size(); i++) {
      ((x) graph.edges.get(i)).bends.clear();
    }
  }

  @Test
  public void bundlingRestoresProviderWhenRunThrows() {
    EdgeBundlingStage stage = new EdgeBundlingStage() {
      protected void launchLayouter(cT layouter) {
        throw new IllegalStateException("failed");
      }
    };
    choose(stage.getOptions(), EdgeBundlingStage.SCOPE_KEY, SCOPES, EdgeBundlingStage.SCOPE_SELECTED_EDGES_VALUE);
    L marker = T.l_9();
    graph.l(lS.y, marker);
    try {
      stage.doLayout(graph);
      fail();
    } catch (IllegalStateException expected) {
    }
    // Even when the core layouter throws, the lS.y value is put back before the exception leaves
    // doLayout.
    assertSame(marker, graph.l(lS.y));
  }

  @Test
  public void hiderHidesMarkedEdgesWhileCoreRuns() {
    final List seen = new ArrayList();
    EdgeHiderStage stage = new EdgeHiderStage(new cT() {
      // This stub can only lay out graphs with more than one edge, so canLayout passing with two
      // edges hidden shows the check runs on the reduced graph.
      public boolean canLayout(ly g) { return g.edges.size() > 1; }
      public void doLayout(ly g) { seen.addAll(g.edges); }
    });
    L hide = T.l_9();
    hide.l(bc, Boolean.TRUE);
    hide.l(cr, Boolean.TRUE);
    graph.l(EdgeHiderStage.getEdgeHideKey(), hide);
    assertTrue(stage.canLayout(graph));
    stage.doLayout(graph);
    // The core sees only the three unhidden edges. Afterwards the graph again has all five, and
    // c's edge list includes bc once more.
    assertEquals(3, seen.size());
    assertFalse(seen.contains(bc));
    assertEquals(5, graph.edges.size());
    assertTrue(c.edges.contains(bc));
    seen.clear();
    graph.l(EdgeHiderStage.getEdgeHideKey(), null);
    // With the hide key cleared, nothing is hidden and the core sees all five edges.
    stage.doLayout(graph);
    assertEquals(5, seen.size());
  }

  @Test
  public void filtersAndWeights() {
    graph.setSelected(a, true);
    GraphEdgeFilter filter = new GraphEdgeFilter(new BalloonTalnoZo(), graph);
    assertTrue(filter.getBool(ra));
    // The filter accepts edges touching the selected node a, rejects bc, and rejects keys that are
    // not edges.
    assertFalse(filter.getBool(bc));
    assertFalse(filter.getBool("edge"));

    L target = T.l_9();
    FilteredEdgeAction action = new FilteredEdgeAction(target, filter);
    // Writes go through to the target only for edges the filter accepts. The write for bc is
    // dropped.
    action.l(ac, "kept");
    action.l(bc, "dropped");
    assertEquals("kept", target.get(ac));
    assertNull(target.get(bc));

    EdgeDirectionWeight weight = new EdgeDirectionWeight(graph);
    J arrow = new J();
    assertEquals(0, weight.getDouble(ra), 0);
    graph.l_50(ra).setArrows(J.l9, arrow);
    // The weight is 0 with default arrows and +1 when the second slot holds a fresh J with J.l9 in
    // the first. The reverse gives −1, both fresh gives 0, and a non-edge key gives 1.
    assertEquals(1, weight.getDouble(ra), 0);
    graph.l_50(ra).setArrows(arrow, J.l9);
    assertEquals(-1, weight.getDouble(ra), 0);
    graph.l_50(ra).setArrows(arrow, arrow);
    assertEquals(0, weight.getDouble(ra), 0);
    assertEquals(1, weight.getDouble("edge"), 0);
  }
}
