package label.layout.grid;

/**
 * A column of a grid: the same values as a row, along x.
 */
public class Column extends Row
{
    public Column(int index, double position, double size)
    {
        super(index, position, size);
    }
}
