// Plain stand-in for the label placement core, an engine no served package offers (see README).
package label.layout.core;

import java.util.ArrayList;
import java.util.List;

import label.graph.LayoutBox;
import label.layout.EdgeLabel;
import label.layout.LabelLayoutTranslator;
import label.layout.LabelModel;
import label.layout.LayoutPrepareStep;
import label.layout.NodeLayout;
import label.reflect.Edge;
import label.reflect.EdgeList;
import label.reflect.NodeCursor;

/**
 * A plain stand-in for the label placement core: each problem label takes, among its model's
 * candidates, the one whose box overlaps least with the boxes placed so far and, unless compact,
 * with the nodes. Candidates are tried in order, or last first when flipped; the first of equal
 * ones wins.
 */
public class DefaultLayouter implements Layouter
{
    private boolean flipped;
    private boolean compact;
    private final List placed = new ArrayList();

    public void setFlipped(boolean flipped)
    {
        this.flipped = flipped;
    }

    public void setCompact(boolean compact)
    {
        this.compact = compact;
    }

    public void prepare(LayoutPrepareStep step)
    {
        placed.clear();
    }

    public void layout(LabelLayoutTranslator graph, EdgeList fixed, EdgeList problems)
    {
        for(int i = 0; i < fixed.size(); i++)
            placed.add(((EdgeLabel)fixed.get(i)).getBox());

        for(int i = 0; i < problems.size(); i++)
        {
            EdgeLabel label = (EdgeLabel)problems.get(i);
            Edge edge = graph.getEdgeOwner(label);
            LabelModel model = label.getModel();
            Object[] candidates = model.getCandidates();
            Object best = label.getHolder();
            LayoutBox bestBox = label.getBox();
            double bestCost = Double.MAX_VALUE;
            for(int c = 0; c < candidates.length; c++)
            {
                Object holder = candidates[flipped ? candidates.length - 1 - c : c];
                LayoutBox box = model.place(edge.getSource(), graph.getEdgeLayout(edge),
                        graph.getNodeLayoutFor(edge.getSource()), graph.getNodeLayoutFor(edge.getTarget()), holder);
                double cost = cost(graph, box);
                if(cost < bestCost)
                {
                    bestCost = cost;
                    best = holder;
                    bestBox = box;
                }
            }
            label.setHolder(best);
            label.setBox(bestBox);
            placed.add(bestBox);
        }
    }

    private double cost(LabelLayoutTranslator graph, LayoutBox box)
    {
        double cost = 0;
        for(int i = 0; i < placed.size(); i++)
        {
            LayoutBox other = (LayoutBox)placed.get(i);
            cost += overlap(box, other.getX(), other.getY(), other.getWidth(), other.getHeight());
        }
        if(!compact)
        {
            for(NodeCursor c = graph.getNodeCursor(); c.hasNext(); c.next())
            {
                NodeLayout node = graph.getNodeLayout(c.getNode());
                cost += overlap(box, node.getX(), node.getY(), node.getWidth(), node.getHeight());
            }
        }
        return cost;
    }

    private static double overlap(LayoutBox box, double x, double y, double width, double height)
    {
        double w = Math.min(box.getX() + box.getWidth(), x + width) - Math.max(box.getX(), x);
        double h = Math.min(box.getY() + box.getHeight(), y + height) - Math.max(box.getY(), y);
        return (w > 0 && h > 0) ? w * h : 0;
    }
}
