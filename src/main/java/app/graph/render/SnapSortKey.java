/*
 * Sort key for snap positions that orders by position only and carries two SnapBound values, which
 * are read through static accessors.
 */
package app.graph.render;

import app.util.Comparisons;

final class SnapSortKey implements Comparable
{
    final double position;
    private final SnapBound first;
    private final SnapBound second;

    /**
     * The bounds take no part in ordering. The cast means an argument that is not a SnapSortKey
     * throws ClassCastException.
     */
    public int compareTo(final Object other) {
        return Comparisons.compare(this.position, ((SnapSortKey)other).position);
    }

    protected SnapSortKey(final double position, final SnapBound first, final SnapBound second) {
        this.position = position;
        this.first = first;
        this.second = second;
    }
    
    public RouteShape createDefaultPath() {
        return null;
    }
    
    /**
     * Passes this key as the owner, 0.5 as the start x, and null for both the path and the data.
     */
    public EdgeRouterBase createRoute(final boolean horizontal) {
        return new FloatingSnapRouter(this, 0.5, null, horizontal, this.position, null);
    }
    
    static SnapBound getSecond(final SnapSortKey snapSortKey) {
        return snapSortKey.second;
    }
    
    static SnapBound getFirst(final SnapSortKey snapSortKey) {
        return snapSortKey.first;
    }
}
