package label.graph;

import java.awt.geom.Rectangle2D;

/**
 * Rectangle helpers.
 */
public class GeometryUtils
{
    /**
     * Sets target to the frame of source and copies it into result when that is another rectangle.
     */
    public static Rectangle2D set(Rectangle2D target, Rectangle2D source, Rectangle2D result)
    {
        target.setFrame(source);
        if(result != target)
            result.setFrame(target);
        return result;
    }
}
