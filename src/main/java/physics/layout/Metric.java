/*
 * Pairs a named test on a double with a numeric evaluation of it.
 */
package physics.layout;

public interface Metric {
   boolean test(double value);

   String getName();

   double evaluate(double value);
}
