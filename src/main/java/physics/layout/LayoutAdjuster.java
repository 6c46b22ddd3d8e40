package physics.layout;

import label.layout.LabelLayoutGraph;

/**
 * Adjusts the layouts of a graph toward the states of an engine.
 */
public class LayoutAdjuster {
   protected final LayoutEngine nodeStates;
   protected final LabelLayoutGraph graphLayout;

   public LayoutAdjuster(LayoutEngine engine, LabelLayoutGraph graph) {
      this.nodeStates = engine;
      this.graphLayout = graph;
   }
}
