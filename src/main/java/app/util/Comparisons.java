package app.util;

/**
 * Comparisons of numbers.
 */
public class Comparisons {
	public static int compare(double a, double b) {
		return Double.compare(a, b);
	}
}
