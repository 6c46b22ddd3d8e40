/*
 * Stores an edge's path as two end points and a list of bend points. Each setter stores a fresh
 * LayoutPoint, so points passed in stay apart from this layout, but the getters return the stored
 * instances, whose public fields a caller can change.
 */
package label.layout;

import java.util.ArrayList;
import java.util.List;

import label.graph.LayoutPoint;

/**
 * An edge layout that stores its points.
 */
public class EdgeLayoutImpl implements EdgeLayout
{
    /**
     * Both ends start at the origin until they are set.
     */
    private LayoutPoint source = new LayoutPoint(0, 0);
    private LayoutPoint target = new LayoutPoint(0, 0);
    private final List points = new ArrayList();

    public EdgeLayoutImpl()
    {
    }

    /**
     * A copy of the given layout.
     */
    public EdgeLayoutImpl(EdgeLayout layout)
    {
        // Copies through the setters, so the new layout shares no point objects with the given
        // one.
        setSource(layout.getSource());
        setTarget(layout.getTarget());
        for(int i = 0; i < layout.getPointCount(); i++)
            addPoint(layout.getPoint(i).getX(), layout.getPoint(i).getY());
    }

    public LayoutPoint getSource()
    {
        return source;
    }

    public void setSource(LayoutPoint point)
    {
        source = new LayoutPoint(point.getX(), point.getY());
    }

    public LayoutPoint getTarget()
    {
        return target;
    }

    public void setTarget(LayoutPoint point)
    {
        target = new LayoutPoint(point.getX(), point.getY());
    }

    public int getPointCount()
    {
        return points.size();
    }

    public LayoutPoint getPoint(int index)
    {
        return (LayoutPoint)points.get(index);
    }

    public void addPoint(double x, double y)
    {
        points.add(new LayoutPoint(x, y));
    }

    public void setPoint(int index, double x, double y)
    {
        // Replaces a point; an index outside 0 to getPointCount() - 1 throws
        // IndexOutOfBoundsException.
        points.set(index, new LayoutPoint(x, y));
    }

    public void clearPoints()
    {
        points.clear();
    }
}
