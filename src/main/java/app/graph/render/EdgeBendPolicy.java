/*
 * Passes its start x and path to EdgeRouterBase; apart from that it leaves bends unchanged and
 * allows no merges.
 */
package app.graph.render;

import app.geom.Point;
import java.awt.geom.Point2D;

class EdgeBendPolicy extends EdgeRouterBase {
    EdgeBendPolicy(final double startX, final RouteShape path) {
        super(startX, path);
    }
    
    /**
     * Returns the incoming code as given, and ignores both points.
     */
    public byte adjustBend(final Point point, final Point2D.Double point2D, final byte code) {
        return code;
    }
    
    public boolean canMerge(final Point point, final Point other, final byte code) {
        return false;
    }
}
