/*
 * Wraps a Column as a grid segment, read through RowSegment.
 */
package physics.layout;

import label.layout.grid.Column;

class ColumnSegment extends RowSegment {
   ColumnSegment(Column column) {
      super(column);
   }
}
