/*
 * Tests the label layout translator, the label layouter and its events against a three-node graph.
 * Nodes a (0, 0), b (100, 0) and c (100, 100) are each 20 x 20. Edge ab has one bend and bc has
 * two. The constructor stores the node and edge label arrays under the LayoutStage keys. The
 * translator copies the graph and its labels, layout code works on the copies, and applyLayouts
 * writes positions, label boxes and bends back to the original graph.
 */
package label.layout;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

import app.reflect.NodeMap;
import label.graph.LayoutBox;
import label.graph.LayoutPoint;
import label.reflect.Edge;
import label.reflect.EdgeList;
import label.reflect.EdgeMap;
import label.reflect.Node;

public class LabelLayoutTest
{
    /** Puts a 10 x 6 box centred at a ratio of the line between the two node centres. */
    static class RatioModel implements LabelModel
    {
        /**
         * The holder is the ratio along the line between centres. Placement starts from 0.5, and
         * the candidates cover both ends and the middle.
         */
        public Object getHolder() { return 0.5; }
        public Object[] getCandidates() { return new Object[] {0.0, 0.5, 1.0}; }
        public LayoutBox place(Node source, EdgeLayout edge, NodeLayout s, NodeLayout t, Object holder)
        {
            double r = (Double)holder;
            // For ab with ratio 1, the centre is b's centre (110, 10), so the box's x is 110 − 5 =
            // 105.
            double x = s.getX() + s.getWidth() / 2 + r * (t.getX() + t.getWidth() / 2 - s.getX() - s.getWidth() / 2);
            double y = s.getY() + s.getHeight() / 2 + r * (t.getY() + t.getHeight() / 2 - s.getY() - s.getHeight() / 2);
            return new LayoutBox(x - 5, y - 3, 10, 6);
        }
    }

    LabelLayoutGraph graph = new LabelLayoutGraph();
    app.reflect.Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
    app.reflect.Edge ab = graph.createEdge(a, b), bc = graph.createEdge(b, c);
    /**
     * Index 1 of the ab labels is fixed, and the layouter test expects it to get no box.
     */
    EdgeLabelImpl[] abLabels = {label(false), label(true)};
    EdgeLabelImpl[] bcLabels = {label(false)};
    NodeLabelImpl aLabel = new NodeLabelImpl();

    public LabelLayoutTest()
    {
        place(a, 0, 0);
        place(b, 100, 0);
        place(c, 100, 100);
        graph.getEdgeLayout(ab).addPoint(50, 10);
        graph.getEdgeLayout(bc).addPoint(110, 40);
        graph.getEdgeLayout(bc).addPoint(110, 60);
        aLabel.setBox(new LayoutBox(1, 2, 3, 4));
        NodeMap nodeLabels = graph.createNodeMap();
        nodeLabels.put(a, new NodeLabel[] {aLabel});
        graph.setData(LayoutStage.NODE_LABEL_KEY, nodeLabels);
        EdgeMap edgeLabels = graph.createEdgeMap();
        edgeLabels.put(ab, abLabels);
        edgeLabels.put(bc, bcLabels);
        graph.setData(LayoutStage.EDGE_LABEL_KEY, edgeLabels);
    }

    private void place(app.reflect.Node node, double x, double y)
    {
        graph.getNodeLayout((Node)node).setPosition(x, y);
        graph.getNodeLayout((Node)node).setSize(20, 20);
    }

    private static EdgeLabelImpl label(boolean fixed)
    {
        EdgeLabelImpl label = new EdgeLabelImpl();
        label.setBox(new LayoutBox(-1, -1, 10, 6));
        label.setModel(new RatioModel());
        label.setPlacement(new LabelPlacement(fixed));
        return label;
    }

    private EdgeMap results()
    {
        EdgeMap data = graph.createEdgeMap();
        // Each result shares its placement with the label it stands for, so the layouter's
        // decisions can be read back here.
        data.put(ab, new EdgeLabelResult[] {new EdgeLabelResult(ab, abLabels[0].getPlacement()), new EdgeLabelResult(ab, abLabels[1].getPlacement())});
        data.put(bc, new EdgeLabelResult[] {new EdgeLabelResult(bc, bcLabels[0].getPlacement())});
        graph.setData(LabelKeys.LABEL_DATA, data);
        return data;
    }

    @Test
    public void translatorMirrorsAndWritesBack()
    {
        LabelLayoutTranslator t = new LabelLayoutTranslator(graph);
        assertEquals(3, t.nodeCount());
        assertEquals(2, edgeCount(t));
        Node ta = t.getNode(a);
        assertSame(a, t.getNodeKey(ta));
        assertEquals(100, t.getNodeLayout(t.getNode(b)).getX(), 0);
        NodeLabel copy = t.getNodeLabels(ta)[0];
        // The node label is copied, not shared: the translator hands back a different object with
        // the same box width.
        assertNotSame(aLabel, copy);
        assertEquals(3, copy.getBox().getWidth(), 0);
        assertSame(ta, t.getNodeOwner(copy));
        assertEquals(2, t.getEdgeLabels(t.getEdge(ab)).length);
        // The translator's own NODE_LABEL_KEY data is keyed by copied nodes and holds the copied
        // label arrays.
        assertSame(t.getNodeLabels(ta), t.getData(LayoutStage.NODE_LABEL_KEY).get(ta));

        t.getNodeLayout(ta).setPosition(7, 8);
        t.getNodeLabels(ta)[0].setBox(new LayoutBox(9, 9, 3, 4));
        EdgeLayout abCopy = t.getEdgeLayout(t.getEdge(ab));
        abCopy.setPoint(0, 55, 15);
        EdgeLayout bcCopy = t.getEdgeLayout(t.getEdge(bc));
        // Clearing and re-adding bends on the copy replaces bc's two original points with one. The
        // write-back checks for that count.
        bcCopy.clearPoints();
        bcCopy.addPoint(120, 50);
        t.applyLayouts();

        assertEquals(7, graph.getNodeLayout((Node)a).getX(), 0);
        assertEquals(9, aLabel.getBox().getX(), 0);
        assertEquals(55, graph.getEdgeLayout(ab).getPoint(0).getX(), 0);
        assertEquals(1, graph.getEdgeLayout(bc).getPointCount());
        assertEquals(120, graph.getEdgeLayout(bc).getPoint(0).getX(), 0);
    }

    @Test
    public void pruneStaleDropsRemovedAndAddsNew()
    {
        LabelLayoutTranslator t = new LabelLayoutTranslator(graph);
        Node old = t.getNode(c);
        graph.removeNode(c);
        app.reflect.Node d = graph.createNode();
        graph.createEdge(a, d);
        // pruneStale detaches copies of removed nodes and adds copies for new ones. Removing c
        // drops bc and adding d adds ad, so both counts stay the same.
        t.pruneStale();
        assertNull(old.getGraph());
        assertEquals(3, t.nodeCount());
        assertNotNull(t.getNode(d).getGraph());
        assertEquals(2, edgeCount(t));
        // a's second out-edge is ad, because ab was created first.
        assertSame(t.getNode(d), t.getEdge(a.firstOutEdge().nextOutEdge()).getTarget());
    }

    @Test
    public void labelLayouterPlacesFreeLabelsOnly()
    {
        EdgeMap data = results();
        final boolean[] ran = {false};
        LabelLayouter layouter = new LabelLayouter();
        layouter.setStage(new LayoutStage()
        {
            public void doLayout(LabelLayoutGraph g) { ran[0] = true; g.getNodeLayout((Node)c).setPosition(100, 200); }
        });
        layouter.doLayout(graph);
        assertTrue(ran[0]);
        EdgeLabelResult[] abResults = (EdgeLabelResult[])data.get(ab);
        EdgeLabelResult[] bcResults = (EdgeLabelResult[])data.get(bc);
        assertNull(abResults[1].getBox());
        // flipped: the last candidate is tried first and no box overlaps another label yet
        assertEquals(105, abResults[0].getBox().getX(), 0);
        // the stage moved c, so the bc label sits at its centre
        assertEquals(105, bcResults[0].getBox().getX(), 0);
        // c's centre after the move is (110, 210); subtracting half the 10 x 6 box gives (105,
        // 207).
        assertEquals(207, bcResults[0].getBox().getY(), 0);
    }

    @Test
    public void labelLayouterNeedsLabelData()
    {
        try
        {
            // Without LABEL_DATA the layouter throws. An empty EDGE_LABEL_KEY map together with
            // result data is enough for it to run.
            new LabelLayouter().doLayout(graph);
            fail();
        }
        catch(IllegalStateException expected)
        {
        }
        graph.setData(LayoutStage.EDGE_LABEL_KEY, graph.createEdgeMap());
        results();
        new LabelLayouter().doLayout(graph);
    }

    @Test
    public void edgeEventsJoinOrQueue()
    {
        LabelLayoutTranslator t = new LabelLayoutTranslator(graph);
        Edge edge = t.getEdge(bc);
        EdgeList future = new EdgeList();
        LabelBox swath = new LabelBox();
        EdgeEvent pending = new EdgeEvent(edge, new LayoutPoint(0, 0), 0, EdgeEvent.POINT_TYPE);
        future.add(pending);
        EdgeEvent source = new EdgeEvent(edge, new LayoutPoint(3, 4), 0, EdgeEvent.SOURCE_TYPE);
        // Processing the source event takes the pending point event out of future and makes the
        // source the swath's first event.
        source.process(new EdgeList(), future, swath, null, null);
        assertTrue(future.isEmpty());
        assertSame(source, swath.events.get(0));
        assertEquals(4, swath.rect.getX(), 0);

        // The level table is indexed by the edge's row, so it needs edge.getRow() + 1 rows.
        EdgeEvent[][] levels = new EdgeEvent[edge.getRow() + 1][3];
        levels[edge.getRow()][1] = new EdgeEvent(edge, new LayoutPoint(5, 5), 1, EdgeEvent.POINT_TYPE);
        EdgeEvent bend = new EdgeEvent(edge, new LayoutPoint(110, 40), 0, EdgeEvent.POINT_TYPE);
        bend.process(new EdgeList(), future, swath, levels, null);
        // The bend event attaches the current swath to the event already stored at its row and
        // index. It then queues itself first in future, followed by an event with index 1.
        assertSame(swath, levels[edge.getRow()][1].swath);
        assertEquals(2, future.size());
        assertSame(bend, future.get(0));
        assertEquals(1, EdgeEvent.getIndex((EdgeEvent)future.get(1)));

        source.minX = 25;
        // Setting minX changes what getX reports for the source event: 120 here.
        assertEquals(120, source.getX(), 0);
    }

    @Test
    public void labelDataLookupAnswersRawKey()
    {
        EdgeMap data = results();
        LabelLayoutTranslator t = new LabelLayoutTranslator(graph);
        LabelDataLookup lookup = new LabelDataLookup(t, graph.createEdgeMap());
        // The lookup maps a copied edge back to the original. Node copies answer null.
        assertSame(bc, lookup.lookup(t.getEdge(bc)));
        assertNull(lookup.lookup(t.getNode(a)));
        assertSame(data.get(ab), t.getData(LabelKeys.LABEL_DATA).get(t.getEdge(ab)));
    }

    private static int edgeCount(app.reflect.Graph graph)
    {
        int count = 0;
        // next() sits in the update clause, so the loop advances exactly once per counted edge.
        for (java.util.Iterator i = graph.edges(); i.hasNext(); i.next())
        {
            count++;
        }
        return count;
    }
}
