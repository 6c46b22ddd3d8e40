/*
 * Pairs a row and a column for a node; the Cell constructor copies the two references out of a
 * grid Cell.
 */
package physics.layout;

import label.layout.grid.Cell;
import label.layout.grid.Column;
import label.layout.grid.Row;

/**
 * The row and column a node is placed in.
 */
class GridCell {
   private final Row row;
   private final Column column;

   GridCell(Row row, Column column) {
      this.row = row;
      this.column = column;
   }

   GridCell(Cell cell) {
      this(cell.getRow(), cell.getColumn());
   }

   Row getRow() {
      return this.row;
   }

   Column getColumn() {
      return this.column;
   }
}
