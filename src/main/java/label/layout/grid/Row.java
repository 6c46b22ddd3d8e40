/*
 * Describes one grid line along y. Index, position and size are fixed at construction, while the
 * insets and the minimum size start at zero and may change later. Column reuses this class
 * unchanged for x, and RowSegment reads position, size and minimum size from it.
 */
package label.layout.grid;

/**
 * A row of a grid: its index, position and size along y, its insets and minimum size.
 */
public class Row
{
    private final int index;
    private final double position;
    private final double size;
    private double leadingInset;
    private double trailingInset;
    private double minimumSize;

    public Row(int index, double position, double size)
    {
        this.index = index;
        this.position = position;
        this.size = size;
    }

    public int getIndex()
    {
        return index;
    }

    public double getPosition()
    {
        return position;
    }

    public double getSize()
    {
        return size;
    }

    public double getLeadingInset()
    {
        return leadingInset;
    }

    public double getTrailingInset()
    {
        return trailingInset;
    }

    /**
     * Sets both insets together; there is no setter for only one of them.
     */
    public void setInsets(double leading, double trailing)
    {
        leadingInset = leading;
        trailingInset = trailing;
    }

    public double getMinimumSize()
    {
        return minimumSize;
    }

    public void setMinimumSize(double minimumSize)
    {
        this.minimumSize = minimumSize;
    }
}
