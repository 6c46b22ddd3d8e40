/*
 * Presents a grid Row as a GridSegment by reading position, size and minimum size from it on each
 * call. The insets are not exposed.
 */
package physics.layout;

import label.layout.grid.Row;

class RowSegment extends GridSegment {
   private final Row row;

   RowSegment(Row row) {
      this.row = row;
   }

   double getPosition() {
      return this.row.getPosition();
   }

   double getSize() {
      return this.row.getSize();
   }

   double getMinimumSize() {
      return this.row.getMinimumSize();
   }
}
