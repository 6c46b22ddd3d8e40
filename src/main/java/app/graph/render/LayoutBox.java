/*
 * Value holder for a box's left, top, right and bottom edges, plus a centre, radius and angle, all
 * doubles.
 */
package app.graph.render;

public final class LayoutBox
{
    /**
     * The fields are package-private and not final, so code in this package can change them after
     * construction, and the getters then return the new values.
     */
    double left;
    double top;
    double right;
    double bottom;
    double centerX;
    double centerY;
    double radius;
    double angle;

    /**
     * Stores the eight arguments in order, with no check that left ≤ right or top ≤ bottom.
     */
    public LayoutBox(final double left, final double top, final double right, final double bottom, final double centerX, final double centerY, final double radius, final double angle) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.angle = angle;
    }
    
    public double getLeft() {
        return left;
    }
    
    public double getTop() {
        return top;
    }
    
    public double getRight() {
        return right;
    }
    
    public double getBottom() {
        return bottom;
    }
    
    public double getCenterX() {
        return centerX;
    }
    
    public double getCenterY() {
        return centerY;
    }
    
    public double getRadius() {
        return radius;
    }
    
    public double getAngle() {
        return angle;
    }
}
