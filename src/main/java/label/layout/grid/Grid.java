package label.layout.grid;

import label.base.DataProvider;
import label.base.ObjectList;
import label.layout.LabelLayoutGraph;

/**
 * The rows and columns of a layout graph. The graph's data under GRID_KEY answers the graph with
 * its grid; the data under CELL_KEY answers each node with its Cell.
 */
public class Grid
{
    public static final Object GRID_KEY = "label.layout.grid.Grid.GRID_KEY";
    public static final Object CELL_KEY = "label.layout.grid.Grid.CELL_KEY";

    private final ObjectList rows = new ObjectList();
    private final ObjectList columns = new ObjectList();

    /**
     * The grid of the graph, or null when it has none.
     */
    public static Grid getGrid(LabelLayoutGraph graph)
    {
        DataProvider grids = graph.getDataProvider(GRID_KEY);
        return grids == null ? null : (Grid)grids.get(graph);
    }

    public Row addRow(double position, double size)
    {
        Row row = new Row(rows.size(), position, size);
        rows.add(row);
        return row;
    }

    public Column addColumn(double position, double size)
    {
        Column column = new Column(columns.size(), position, size);
        columns.add(column);
        return column;
    }

    public ObjectList getRows()
    {
        return rows;
    }

    public ObjectList getColumns()
    {
        return columns;
    }

    public Row getRow(int index)
    {
        return (Row)rows.get(index);
    }

    public Column getColumn(int index)
    {
        return (Column)columns.get(index);
    }
}
