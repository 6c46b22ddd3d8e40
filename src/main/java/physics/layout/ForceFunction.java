/*
 * Computes a number for one node state within a layout pass.
 */
package physics.layout;

interface ForceFunction {
   double computeValue(NodeState state, LayoutPass pass);
}
