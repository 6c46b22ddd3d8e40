package label.geom;

/**
 * A rectangle given by its upper left corner and its size.
 */
public class Rect
{
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public Rect(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
