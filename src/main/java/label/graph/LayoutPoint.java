/*
 * A mutable point: x and y are public fields, so every holder of one instance sees the others'
 * changes.
 */
package label.graph;

/**
 * A point of an edge layout.
 */
public class LayoutPoint
{
    public double x;
    public double y;

    public LayoutPoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public String toString()
    {
        return "(" + x + ", " + y + ")";
    }
}
