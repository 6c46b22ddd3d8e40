package label.layout;

/**
 * A sweep event at a y value, with its least x and the swath it belongs to.
 */
class EdgeEventBase
{
    final double y;
    double minX = -Double.MAX_VALUE;
    LabelBox swath;

    EdgeEventBase(double y)
    {
        this.y = y;
    }
}
