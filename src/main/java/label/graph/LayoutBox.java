package label.graph;

/**
 * The box a label occupies.
 */
public class LayoutBox
{
    private double x;
    private double y;
    private double width;
    private double height;

    public LayoutBox(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * A copy of the given box.
     */
    public LayoutBox(LayoutBox box)
    {
        this(box.x, box.y, box.width, box.height);
    }

    /**
     * Moves and sizes this box to the given one.
     */
    public void setPlacement(LayoutBox box)
    {
        x = box.x;
        y = box.y;
        width = box.width;
        height = box.height;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    public String toString()
    {
        return "[" + x + ", " + y + ", " + width + " x " + height + "]";
    }
}
