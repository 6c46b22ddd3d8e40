/*
 * Tests grid sizing over a three-layer tree, the one-shot target block and the root-key fallback
 * lookup. The shared graph gives each node a size through node(), and the expected values below
 * are derived from those sizes.
 */
package app.layout.sizing;

import static org.junit.Assert.*;

import org.junit.Test;

import app.geom.SizeD;
import app.reflect.Node;
import app.reflect.NodeMap;
import label.layout.LabelLayoutGraph;

public class SizingTest {
	LabelLayoutGraph graph = new LabelLayoutGraph();

	private Node node(double width, double height) {
		Node node = graph.createNode();
		graph.getNodeLayout(node).setSize(width, height);
		return node;
	}

	@Test
	public void gridSizerLevelsSizesAndTracks() {
		// Sizes are chosen so the smallest side overall is 10 (a's height) and the largest is 60
		// (c), which is what minSize and maxSize report.
		Node root = node(20, 20), a = node(40, 10), b = node(30, 30), c = node(60, 60);
		graph.createEdge(root, a);
		graph.createEdge(root, b);
		graph.createEdge(a, c);
		NodeMap options = graph.createNodeMap();
		options.put(b, Boolean.TRUE);
		GridSizer sizer = new GridSizer(graph, options, null);

		assertSame(root, sizer.getRootKey());
		assertTrue(sizer.hasOption(b));
		assertEquals(10, sizer.minSize, 0);
		assertEquals(60, sizer.maxSize, 0);
		assertEquals(3, sizer.getLayerCount());
		assertEquals(3, sizer.getScaledValue(c));
		assertEquals(0, sizer.getScaledValue(root));
		assertEquals(1, sizer.getMinSize(c).width, 0);

		// The fitSize expectations agree with rounding each side up in units of maxSize 60: 5 and
		// 30 give 1, 100 gives 2, and 130 gives 3.
		assertEquals(1, sizer.fitSize(new SizeD(5, 5)).width, 0);
		assertEquals(1, sizer.fitSize(new SizeD(30, 30)).height, 0);
		SizeD above = sizer.fitSize(new SizeD(100, 130));
		assertEquals(2, above.width, 0);
		assertEquals(3, above.height, 0);
		SizeD back = sizer.expandSize(new SizeD(0.5, 3));
		assertEquals(10, back.width, 0);
		assertEquals(180, back.height, 0);
		assertEquals(60, sizer.expandSize(new SizeD(1, 1)).width, 0);

		Track track = new Track(3);
		track.set(1, 7);
		// Slot 0 of the track is unset and yields 4 for a, while slot 1 returns the 7 stored in
		// it.
		assertEquals(4, sizer.widthAt(a, 0, track));
		assertEquals(7, sizer.widthAt(a, 1, track));
		sizer.setHeightTrack(a, track);
		// Once a height track is attached, heightAt ignores the null argument and uses a's stored
		// track.
		assertEquals(4, sizer.heightAt(a, 2, null));
		assertEquals(7, sizer.firstHeightValue(a));

		graph.setData("cells", graph.createNodeMap());
		sizer.keys.add("cells");
		// releaseCells removes every graph data entry whose key was registered in sizer.keys.
		sizer.releaseCells();
		assertNull(graph.getLookup("cells"));
	}

	@Test
	public void pointTargetBlockAppendsOnce() {
		Node node = node(25, 12);
		PointTargetBlock block = new PointTargetBlock(new GridSizes(10, 10), graph, node, new ParentBlock(null));
		// With 10-unit grid cells, the 25 x 12 node needs 3 columns and 2 rows, which matches
		// committedHeight 2 below.
		assertEquals(3, block.getTargetSize().getX(), 0);
		block.finishTargets();
		assertSame(graph.getTargetPoints(node), block.shape.getTargets().get(0));
		assertEquals(2, block.shape.committedHeight, 0);
		try {
			// A second finishTargets call throws, and the target list keeps its single entry.
			block.finishTargets();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertEquals(1, block.shape.getTargets().size());
	}

	@Test
	public void fallbackLookupKeepsRootKey() {
		NodeMap lookup = graph.createNodeMap();
		lookup.put("child", "value");
		FallbackLookup fallback = new FallbackLookup(new SplitLayouter("root", lookup));
		// The root key answers with itself, not from the map. Other keys go to the wrapped lookup,
		// and unknown ones give null.
		assertEquals("root", fallback.get("root"));
		assertEquals("value", fallback.get("child"));
		assertNull(fallback.get("other"));
	}
}
