/*
 * Places edge labels after an optional wrapped stage has laid out the graph. It mirrors the graph
 * in a LabelLayoutTranslator, reads per-edge EdgeLabelResult arrays from the graph's LABEL_DATA
 * element, and gives each non-fixed label an initial box from its model. Those labels go to the
 * layouter as problems; afterwards each is placed again from the updated layouts and its box is
 * stored in the matching result, while fixed labels are left untouched.
 */
package label.layout;

import label.graph.LayoutBox;
import label.layout.core.DefaultLayouter;
import label.layout.core.Layouter;
import label.reflect.Edge;
import label.reflect.EdgeCursor;
import label.reflect.EdgeList;
import label.reflect.Element;

/**
 * Place labels according to a top-level layout.
 */
public class LabelLayouter extends LabelLayoutStage
{
    /**
     * The default layouter gets flipped and compact mode in the constructor; one passed to
     * setLayouter keeps its own settings.
     */
    private Layouter layouter = new DefaultLayouter();

    public LabelLayouter()
    {
        layouter.setFlipped(true);
        layouter.setCompact(true);
    }

    /**
     * Set the layouter.
     */
    public void setLayouter(Layouter layouter)
    {
        this.layouter = layouter;
    }

    /**
     * Get the layouter.
     *
     * @return The layouter.
     */
    public Layouter getLayouter()
    {
        return layouter;
    }

    public boolean canLayout(LabelLayoutGraph graph)
    {
        return true;
    }

    public void doLayout(final LabelLayoutGraph graph)
    {
        // The wrapped stage, if any, runs first so label placement sees its final node and edge
        // layouts.
        final LayoutStage stage = getStage();

        if (stage != null)
            stage.doLayout(graph);

        layoutLabels(graph);
    }

    private void layoutLabels(final LabelLayoutGraph graph)
    {
        // The one-argument constructor wraps the graph's data and installs label listeners on the
        // translator.
        final LabelLayoutTranslator translator = new LabelLayoutTranslator(graph);
        final EdgeList labelProblems = new EdgeList();

        final Element data = graph.getData(LabelKeys.LABEL_DATA);
        if (data == null)
            throw new IllegalStateException("No LabelLayoutData registered with graph!");

        // Collect all labels that need placement.
        for (final EdgeCursor ec = translator.getEdgeCursor(); ec.hasNext(); ec.next())
        {
            final Edge layoutEdge = ec.getEdge();
            // Raw keys here must be Edge objects, since each key is cast to Edge to index the
            // label data.
            final Edge providerEdge = (Edge) translator.getEdgeKey(layoutEdge);

            // Collect all labels of the edge
            final EdgeLabel[] labels = translator.getEdgeLabels(layoutEdge);
            // placements is read by label index, so it must be non-null and at least as long as
            // the edge's label array.
            final EdgeLabelResult[] placements = (EdgeLabelResult[]) data.get(providerEdge);
            final EdgeLayout layout = translator.getEdgeLayoutFor(layoutEdge);
            final NodeLayout sourceLayout = translator.getNodeLayoutFor(layoutEdge.getSource());
            final NodeLayout targetLayout = translator.getNodeLayoutFor(layoutEdge.getTarget());

            for(int i = 0; i < labels.length; i++)
            {
                final EdgeLabelResult result = placements[i];
                if (!result.getPlacement().isFixed())
                {
                    // Add the label as problem
                    final EdgeLabelImpl label = (EdgeLabelImpl) labels[i];
                    // The listener ties the label copy to its result and layout edge before the
                    // layouter runs.
                    label.setListener(new EdgeLabelPlacement(result, layoutEdge));
                    // The initial placement uses the holder from the label's model and the edge
                    // and node layouts as they stand before layout.
                    final Object holder = label.getModel().getHolder();
                    final LayoutBox box = label.getModel().
                            place(
                                result.getEdge().getSource(),
                                layout,
                                sourceLayout,
                                targetLayout,
                                holder);
                    label.setHolder(holder);
                    label.setBox(box);
                    label.setPlacement(result.getPlacement());

                    labelProblems.add(label);
                }
            }
        }

        // Check some early stop cases:
        if (labelProblems.isEmpty()) return;

        // Lay out
        layouter.prepare(new LayoutPrepareStep());
        // Reached only when at least one label is movable; the middle argument is an empty list,
        // so only the collected labels are passed as problems.
        layouter.layout(translator, new EdgeList(), labelProblems);

        // Now place the labels
        for (final EdgeCursor ec = translator.getEdgeCursor(); ec.hasNext(); ec.next())
        {
            final Edge layoutEdge = ec.getEdge();
            final Edge providerEdge = (Edge) translator.getEdgeKey(layoutEdge);

            // Collect all labels of the edge
            final EdgeLabel[] labels = translator.getEdgeLabels(layoutEdge);
            final EdgeLabelResult[] placements = (EdgeLabelResult[]) data.get(providerEdge);

            for (int i = 0; i < labels.length; i++)
            {
                final EdgeLabelResult result = placements[i];
                if(!result.getPlacement().isFixed())
                {
                    final EdgeLabel label = labels[i];
                    // This placement uses the holder now stored on the label rather than the
                    // model's, along with layouts re-read after the layouter ran.
                    final LayoutBox box = label.getModel().
                            place(
                                result.getEdge().getSource(),
                                translator.getEdgeLayoutFor(layoutEdge),
                                translator.getNodeLayoutFor(layoutEdge.getSource()),
                                translator.getNodeLayoutFor(layoutEdge.getTarget()),
                                label.getHolder());

                    result.setBox(box);
                }
            }
        }
    }
}
