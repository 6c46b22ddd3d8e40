/*
 * Routes along one fixed snap line. A point is first made relative to the request origin. It is
 * then mapped through the owner's two axes to a span and an offset, which are handed to the snap
 * line as a rectangle of zero height.
 */
package app.graph.render;

import app.geom.Point;
import java.awt.geom.Rectangle2D;

class FixedSnapLineRouter extends SnapRouterBase {
    private final SnapLine fixedSnapLine;
    private final SnapRouterHost owner;
    
    FixedSnapLineRouter(final SnapRouterHost owner, final double startX, final RouteShape path, final boolean horizontal, final double position, final Object data, final SnapLine fixedSnapLine) {
        super(startX, path, horizontal, position, data);
        this.owner = owner;
        this.fixedSnapLine = fixedSnapLine;
    }
    
    public RouteShape route(final RouteRequest routeRequest, final Point point) {
        final double x = point.x - routeRequest.getOrigin().x;
        final double y = point.y - routeRequest.getOrigin().y;
        // Both axes are read at the same relative x, and min and max put the two results in order
        // so the width below is never negative: bounds of 30 and 10 give a rectangle starting at
        // 10 that is 20 wide.
        final double min = Math.min(SnapRouterHost.firstAxis(owner).boundAt(x), SnapRouterHost.secondAxis(owner).boundAt(x));
        final double max = Math.max(SnapRouterHost.firstAxis(owner).boundAt(x), SnapRouterHost.secondAxis(owner).boundAt(x));
        final double offsetAt = SnapRouterHost.firstAxis(owner).offsetAt(y);
        // The cast requires fixedSnapLine to be a SnapLineGeometry; any other SnapLine throws
        // ClassCastException here.
        return ((SnapLineGeometry)this.fixedSnapLine).createRoute(new Rectangle2D.Double(min, offsetAt, max - min, 0.0));
    }
}
