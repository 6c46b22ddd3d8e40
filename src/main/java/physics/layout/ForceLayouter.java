/*
 * Builds a repulsion layouter from a strength and an exponent and gives it one PairAccumulator,
 * created in the constructor. For each node state, the accumulator gathers every other node of the
 * context's layout graph and hands them, with the node's position, to the inherited
 * accumulateFromList. The static getters give package code access to strength and exponent.
 */
package physics.layout;

import label.base.NodeCursor;
import label.base.NodeList;

/**
 * Repels nodes from each other with weight*(strength/gap)^exponent.
 */
public class ForceLayouter {
   private final double strength;
   private final double exponent;
   private final ForceAccumulator accumulator;

   public ForceLayouter(double strength, double exponent) {
      this.strength = strength;
      this.exponent = exponent;
      this.accumulator = new PairAccumulator(this);
   }

   static double getStrength(ForceLayouter layouter) {
      return layouter.strength;
   }

   static double getExponent(ForceLayouter layouter) {
      return layouter.exponent;
   }

   ForceAccumulator getAccumulator() {
      return this.accumulator;
   }

   /**
    * Sums the repulsion of every other node of the graph.
    */
   private static final class PairAccumulator extends ForceAccumulator {
      PairAccumulator(ForceLayouter outer) {
         super(outer, new AccessMarker());
      }

      protected void computeForce(NodeState state, LayoutPass pass, ForceVector force) {
         NodeList others = new NodeList();
         for(NodeCursor cursor = this.context.getLayoutGraph().nodes(); cursor.ok(); cursor.next()) {
            // Compares by identity, so the node is left out of its own sum.
            if (cursor.node() != state.getNode()) {
               others.add(cursor.node());
            }
         }
         this.accumulateFromList(state, force, others, state.getPosition());
      }
   }
}
