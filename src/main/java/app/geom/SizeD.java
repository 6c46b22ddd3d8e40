package app.geom;

/**
 * A width and a height.
 */
public class SizeD {
	public final double width;
	public final double height;

	public SizeD(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
