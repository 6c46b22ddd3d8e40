/*
 * Holds a node's position and size as four plain fields with no checks, so negative or NaN sizes
 * are stored as given. The copy constructor reads the four values of any NodeLayout once. Later
 * changes to either layout do not reach the other.
 */
package label.layout;

/**
 * A node layout that stores its values.
 */
public class NodeLayoutImpl implements NodeLayout
{
    private double x;
    private double y;
    private double width;
    private double height;

    public NodeLayoutImpl()
    {
    }

    /**
     * A copy of the given layout.
     */
    public NodeLayoutImpl(NodeLayout layout)
    {
        setPosition(layout.getX(), layout.getY());
        setSize(layout.getWidth(), layout.getHeight());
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

    public void setPosition(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * Same as setPosition: both names write the same two fields.
     */
    public void setLocation(double x, double y)
    {
        setPosition(x, y);
    }

    public void setSize(double width, double height)
    {
        this.width = width;
        this.height = height;
    }
}
