package label.layout;

/**
 * Position and size of a node.
 */
public interface NodeLayout
{
    double getX();

    double getY();

    double getWidth();

    double getHeight();

    void setPosition(double x, double y);

    void setLocation(double x, double y);

    void setSize(double width, double height);
}
