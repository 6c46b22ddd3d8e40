/*
 * Tests the force model and its helpers: box and spring forces, grid constraints, overlap
 * separation, force accumulation with and without cluster trees, and scene listeners. Each test
 * builds nodes through node() on the shared graph and usually wraps them in a LayoutSession.
 * Forces are written into a ForceVector passed in and returned, so some tests check whether an
 * existing value is overwritten or kept.
 */
package physics.layout;

import static org.junit.Assert.*;

import org.junit.Test;

import app.reflect.Node;
import app.reflect.NodeMap;
import label.geom.Rect;
import label.layout.LabelLayoutGraph;
import label.layout.LabelLayoutTranslator;
import label.layout.grid.Cell;
import label.layout.grid.Column;
import label.layout.grid.Grid;
import label.layout.grid.Row;
import label.layout.hierarchy.GroupHierarchy;
import physics.layout.cluster.Cluster;
import physics.layout.cluster.ClusterTree;

public class PhysicsTest {
   LabelLayoutGraph graph = new LabelLayoutGraph();

   private Node node(double x, double y, double size) {
      Node node = graph.createNode();
      graph.getNodeLayout(node).setPosition(x, y);
      graph.getNodeLayout(node).setSize(size, size);
      return node;
   }

   private static NodeState at(double x, double y) {
      return new NodeState(null, x, y, 0.0D);
   }

   @Test
   public void boxPushesInBandAndCorner() {
      // Box spans 0..300 on both axes with a 50-wide band inside each edge. Points deeper than the
      // band feel no push.
      Box box = new Box(0, 0, 300, 300, 50);
      ForceVector inner = new ForceVector();
      inner.setX(7);
      box.apply(at(150, 150), null, inner);
      // The inner point resets the preset x of 7 to 0, so apply overwrites the vector rather than
      // adding to it.
      assertEquals(0, inner.getX(), 0);
      ForceVector band = (ForceVector)box.apply(at(275, 150), null, new ForceVector());
      // At x = 275 the point is 25 into the 50-wide right band. The push is −0.5, half the band
      // depth, pointing inward.
      assertEquals(-0.5, band.getX(), 1e-9);
      ForceVector corner = (ForceVector)box.apply(at(290, 290), null, new ForceVector());
      assertTrue(corner.getX() < 0);
      assertEquals(corner.getX(), corner.getY(), 1e-9);
      ForceVector mirrored = (ForceVector)box.apply(at(10, 290), null, new ForceVector());
      // Mirroring the point across the vertical centre flips the x push with the same magnitude.
      assertEquals(-corner.getX(), mirrored.getX(), 1e-9);

      node(0, 0, 0);
      node(40, 20, 0);
      LayoutSession session = new LayoutSession(graph, 1, 0);
      box.translateNodes(null, session);
      assertEquals(150, session.getLeft(), 0);
      assertEquals(190, session.getRight(), 0);
      // The two nodes span 40 x 20 from the origin. After translateNodes they are shifted by 150
      // on both axes, so left is 150, right 190 and bottom 170.
      assertEquals(170, session.getBottom(), 0);
   }

   @Test
   public void springPullsPastReachOnly() {
      Spring spring = new Spring(new BasicVector3D(), 20, 100, 100);
      ForceVector near = new ForceVector();
      near.setX(3);
      spring.apply(at(50, 0), null, near);
      // Within reach the spring leaves the vector untouched (x stays 3), unlike Box, which zeroes
      // it.
      assertEquals(3, near.getX(), 0);
      Vector3D far = spring.apply(at(90, 0), null, new ForceVector());
      assertEquals(-0.5, far.getX(), 1e-9);
   }

   @Test
   public void constraintLayoutCellsBoundsAndChecks() {
      Grid grid = new Grid();
      Row row0 = grid.addRow(0, 100);
      grid.addRow(100, 100);
      Column col0 = grid.addColumn(0, 50);
      Column col1 = grid.addColumn(50, 50);
      col1.setInsets(5, 5);
      NodeMap grids = graph.createNodeMap();
      // The grid has two 100-high rows and two 50-wide columns. Column 1 has 5-unit insets on both
      // sides.
      grids.put(graph, grid);
      graph.setData(Grid.GRID_KEY, grids);
      Node a = node(60, 10, 20);
      Node group = node(0, 0, 10);
      Node b = node(15, 140, 20);
      NodeMap cells = graph.createNodeMap();
      cells.put(a, new Cell(row0, col1));
      graph.setData(Grid.CELL_KEY, cells);
      GroupHierarchy hierarchy = new GroupHierarchy();
      hierarchy.setParent(a, group);

      ConstraintLayout layout = new ConstraintLayout(graph, hierarchy);
      // The group gets its cell from its child a, while b, which has no cell entry, is placed by
      // position: (15, 140) falls in column 0, row 1.
      assertSame(col1, layout.getCell(group).getColumn());
      assertSame(col0, layout.getCell(b).getColumn());
      assertSame(grid.getRow(1), layout.getCell(b).getRow());
      Rect bounds = layout.getBounds();
      assertEquals(100, bounds.width, 0);
      assertEquals(200, bounds.height, 0);
      Rect rect = layout.getLayoutRect(a);
      // a's rect spans column 1 minus its insets: x = 50 + 5 and width = 50 − 10, across the full
      // 100-high row.
      assertEquals(55, rect.x, 0);
      assertEquals(40, rect.width, 0);
      assertEquals(100, rect.height, 0);
      assertNull(layout.getLayoutRect(b));
      assertTrue(layout.checkColumns(true));
      assertTrue(layout.checkRows(false));
      col1.setMinimumSize(60);
      assertFalse(layout.checkColumns(true));
      // A minimum column size of 60 fails only when the argument is true. Moving a to x = 90 puts
      // its right side at 110, past column 1, and fails the check without it.
      assertTrue(layout.checkColumns(false));
      graph.getNodeLayout(a).setPosition(90, 10);
      assertFalse(layout.checkColumns(false));
   }

   @Test
   public void edgeSeparatorMovesTowardStates() {
      Node a = node(0, 0, 10);
      LayoutSession session = new LayoutSession(graph, 1, 0);
      session.getNodeAt(a).getPosition().setX(25);
      // The session holds x = 25 while the layout is at 0. One pass with limit 3 moves the layout
      // node by exactly 3 and returns that distance.
      assertEquals(3, new EdgeSeparator(session, graph).separateOverlaps(3, 0.5), 0);
      assertEquals(3, graph.getNodeLayout(a).getX(), 0);
      assertEquals(8.5, new EdgeSeparator(session, new LabelLayoutTranslator(graph)).separateOverlaps(100, 0.5), 0);
      // The second pass moves it another 8.5, so 3 + 8.5 = 11.5.
      assertEquals(11.5, graph.getNodeLayout(a).getX(), 0);
   }

   @Test
   public void accumulatorRepelsFromActiveNodes() {
      Node a = node(0, 0, 0);
      node(10, 0, 0);
      Node c = node(0, 5, 0);
      LayoutSession session = new LayoutSession(graph, 1, 0);
      session.getNodeAt(c).setInactive(true);
      ForceVector force = new ForceVector();
      // Only the active neighbour at (10, 0) pushes a, so the force is purely along x. The
      // inactive node at (0, 5) adds no y part.
      new ForceLayouter(10, 2).getAccumulator().accumulate(session.getNodeAt(a), new LayoutPass(session), force);
      assertEquals(-1, force.getX(), 1e-9);
      assertEquals(0, force.getY(), 0);
   }

   @Test
   public void accumulatorCountsFarCellsAsBodies() {
      Node a = node(0, 0, 0);
      node(100, 0, 0);
      node(0, 100, 0);
      LayoutSession session = new LayoutSession(graph, 1, 0);
      ClusterTree tree = new ClusterTree(session, 1);
      // Level 1 of the cluster tree holds a's own cluster, and level 0 holds the top cluster
      // passed to accumulateChildren.
      Cluster own = tree.getLevels()[1][0];
      ForceAccumulator accumulator = new ForceLayouter(10, 2).getAccumulator();
      accumulator.context = session;
      ForceVector force = new ForceVector();
      NodeState state = session.getNodeAt(a);
      accumulator.accumulateNeighbors(state, force, tree, own, state.getPosition());
      // The two far nodes sit symmetrically on the axes, so their push has equal x and y parts.
      // Adding the other clusters makes it larger still.
      assertEquals(-Math.pow(10 / 85.0, 2), force.getX(), 1e-9);
      assertEquals(force.getX(), force.getY(), 1e-9);
      ForceVector children = new ForceVector();
      accumulator.accumulateChildren(state, children, tree, tree.getLevels()[0][0], state.getPosition());
      assertEquals(-0.01, children.getX(), 1e-9);
      ForceVector others = new ForceVector();
      accumulator.accumulateOthers(state, others, tree, own, state.getPosition());
      assertTrue(others.getX() < force.getX());
      assertEquals(others.getX(), others.getY(), 1e-9);
   }

   @Test
   public void clearRootActionDisposesRootMap() {
      node(0, 0, 0);
      LayoutSession session = new LayoutSession(graph, 1, 0);
      ClearRootAction action = new ClearRootAction(new RootLayoutStage());
      // The first call runs with no root map stored and leaves nothing behind. The second removes
      // the stored map and empties it.
      action.translateNodes(null, session);
      NodeMap roots = graph.createNodeMap();
      roots.put("root", "x");
      graph.setData(RootLayoutStage.ROOT_MAP_KEY, roots);
      action.translateNodes(null, session);
      assertNull(graph.getData(RootLayoutStage.ROOT_MAP_KEY));
      assertTrue(roots.isEmpty());
   }

   @Test
   public void eventViewsAndScene() {
      Node group = node(0, 0, 0);
      Node child = node(40, 60, 0);
      LayoutSession session = new LayoutSession(graph, 1, 0);
      // The constructor arguments after session and null map to width (3rd), scale (5th) and angle
      // (6th). The other getters are not checked here.
      LayoutEvent event = new LayoutEvent(session, null, 1, 2, 3, 4, 5, 6);
      assertEquals(3, event.getWidth(), 0);
      assertEquals(5, event.getScale(), 0);
      assertEquals(6, event.getAngle(), 0);
      // The node view reads its position from the session, so child's x of 40 shows up.
      assertEquals(40, new NodeEdgeViewFactory().getNodeView(session, child).getX(), 0);

      SceneState scene = new SceneState();
      GroupHierarchy hierarchy = new GroupHierarchy();
      hierarchy.setParent(child, group);
      SceneState.setTarget(scene, hierarchy);
      scene.getLayoutListener().translateNodes(null, session);
      ForceVector force = new ForceVector();
      force.setX(1);
      // With the hierarchy as target, the constraint listener zeroes the force on the group node.
      scene.getConstraintListener().apply(session.getNodeAt(group), null, force);
      assertEquals(0, force.getX(), 0);
      scene.getMoveListener().translateNodes(null, session);
      // The move listener puts the group at its child's y of 60. The handler then clears the
      // scene's target.
      assertEquals(60, session.getNodeAt(group).getY(), 0);
      assertNull(SceneState.getPending(scene));
      scene.createHandler().translateNodes(null, session);
      assertNull(SceneState.getTarget(scene));
   }
}
