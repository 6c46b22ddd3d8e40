/*
 * Forwards to Math.pow, with its rules for negative bases and NaN.
 */
package physics.layout;

final class MathUtil {
   static double pow(double base, double exponent) {
      return Math.pow(base, exponent);
   }
}
