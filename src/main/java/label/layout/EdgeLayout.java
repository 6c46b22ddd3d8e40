package label.layout;

import label.graph.LayoutPoint;

/**
 * The path of an edge: its end points and its bends.
 */
public interface EdgeLayout
{
    LayoutPoint getSource();

    void setSource(LayoutPoint point);

    LayoutPoint getTarget();

    void setTarget(LayoutPoint point);

    int getPointCount();

    LayoutPoint getPoint(int index);

    void addPoint(double x, double y);

    void setPoint(int index, double x, double y);

    void clearPoints();
}
