/*
 * Builds a six-node graph from a fixed edge list, runs the balloon stage on it, and copies each
 * resulting position into a separate label layout graph as a 20 x 20 node centred there. Only two
 * of those copied nodes' edges, 0 to 1 and 1 to 4, get a label. The labels reach the layouter
 * through two edge maps that are stored on the graph under known keys before it runs, and the
 * chosen boxes are read back from the result map afterwards.
 */
import app.talnozo.BalloonTalnoZo;
import app.reflect.Edge;
import app.reflect.Node;
import label.graph.LayoutBox;
import label.layout.EdgeLabel;
import label.layout.EdgeLabelImpl;
import label.layout.EdgeLabelResult;
import label.layout.EdgeLayout;
import label.layout.LabelKeys;
import label.layout.LabelLayoutGraph;
import label.layout.LabelLayouter;
import label.layout.LabelModel;
import label.layout.LabelPlacement;
import label.layout.LayoutStage;
import label.layout.NodeLayout;
import label.reflect.EdgeMap;
import l.F.yV;
import l.l.w;

/**
 * Lays out six nodes with the balloon stage, then places two edge labels with the label layouter.
 */
public class Example {
    /** A 30 x 10 label centred at a ratio of the line between the end nodes' centres. */
    static class RatioModel implements LabelModel {
        /**
         * The midpoint ratio is the starting holder, and the quarter points give the layouter two
         * more places to try.
         */
        public Object getHolder() { return 0.5; }
        public Object[] getCandidates() { return new Object[] {0.25, 0.5, 0.75}; }
        public LayoutBox place(label.reflect.Node source, EdgeLayout edge, NodeLayout s, NodeLayout t, Object holder) {
            // The holder must be a Double, as getHolder and getCandidates supply; any other object
            // makes this cast throw.
            double r = (Double) holder;
            // The offset uses the difference of top-left corners, which equals the difference of
            // centres here because every node is 20 x 20. For example, s at (0, 0) and t at (40,
            // 0) with r = 0.5 give x = 0 + 10 + 20 = 30 and y = 10, so the box is (15, 5, 30, 10).
            double x = s.getX() + s.getWidth() / 2 + r * (t.getX() - s.getX());
            double y = s.getY() + s.getHeight() / 2 + r * (t.getY() - s.getY());
            return new LayoutBox(x - 15, y - 5, 30, 10);
        }
    }

    public static void main(String[] args) {
        yV view = new yV();
        w[] nodes = new w[6];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = view.createNode(i * 10, 0);
        }
        // Each pair is a source index and a target index into nodes.
        int[][] pairs = {{0, 1}, {0, 2}, {0, 3}, {1, 4}, {1, 5}, {4, 5}};
        for (int[] p : pairs) {
            view.createEdge(nodes[p[0]], nodes[p[1]]);
        }
        // The stage runs only once every edge exists, so the positions read below come from the
        // finished structure.
        new BalloonTalnoZo().doLayout(view);

        LabelLayoutGraph graph = new LabelLayoutGraph();
        Node[] copies = new Node[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            copies[i] = graph.createNode();
            graph.getNodeLayout(copies[i]).setSize(20, 20);
            // The position is the top-left corner, so half the 20 x 20 size is subtracted to
            // centre the copy on the laid-out point.
            graph.getNodeLayout(copies[i]).setPosition(nodes[i].x - 10, nodes[i].y - 10);
            System.out.printf("node %d at (%.1f, %.1f)%n", i, nodes[i].x, nodes[i].y);
        }
        Edge first = graph.createEdge(copies[0], copies[1]);
        Edge second = graph.createEdge(copies[1], copies[4]);
        EdgeMap labels = graph.createEdgeMap();
        EdgeMap results = graph.createEdgeMap();
        for (Edge edge : new Edge[] {first, second}) {
            EdgeLabelImpl label = new EdgeLabelImpl();
            label.setModel(new RatioModel());
            label.setBox(new LayoutBox(0, 0, 30, 10));
            label.setPlacement(new LabelPlacement(false));
            // The label array and the result array for an edge are parallel, and index 0 of each
            // belongs to the same label.
            labels.put(edge, new EdgeLabel[] {label});
            results.put(edge, new EdgeLabelResult[] {new EdgeLabelResult(edge, label.getPlacement())});
        }
        // Both maps must be set before doLayout, because the layouter reads the labels and writes
        // the results through these keys.
        graph.setData(LayoutStage.EDGE_LABEL_KEY, labels);
        graph.setData(LabelKeys.LABEL_DATA, results);
        new LabelLayouter().doLayout(graph);
        for (Edge edge : new Edge[] {first, second}) {
            System.out.println("label box " + ((EdgeLabelResult[]) results.get(edge))[0].getBox());
        }
    }
}
