/*
 * Captures a grid stored on a layout graph as row and column segments and gives each node a grid
 * cell, then answers geometric questions against that snapshot. The constructor builds the segment
 * arrays, indexed by each row's or column's own index. It also resolves each node's cell once into
 * the solution map, so later changes to cell data are not seen by getCell. getBounds,
 * getLayoutRect and the check methods read the grid, its cell data provider and the current node
 * coordinates. isValid combines the strict row and column checks.
 */
package physics.layout;

import label.base.DataProvider;
import label.base.ListCursor;
import label.base.Node;
import label.base.NodeCursor;
import label.base.NodeList;
import label.base.NodeMap;
import label.base.ObjectList;
import label.geom.Point;
import label.geom.Rect;
import label.layout.LabelLayoutGraph;
import label.layout.grid.Cell;
import label.layout.grid.Column;
import label.layout.grid.Grid;
import label.layout.grid.Row;
import label.layout.hierarchy.GroupHierarchy;
import label.util.NodeMaps;

class ConstraintLayout {
   private final LabelLayoutGraph layout;
   private final Grid grid;
   private final GroupHierarchy hierarchy;
   private final DataProvider nodeMap;
   private final GridSegment[] rowBoxes;
   private final GridSegment[] columnBoxes;
   private final NodeMap solution;

   ConstraintLayout(LabelLayoutGraph layout, GroupHierarchy hierarchy) {
      int flag = ControlFlag.value;
      this.layout = layout;
      this.grid = Grid.getGrid(layout);
      this.hierarchy = hierarchy;
      this.nodeMap = layout.getDataProvider(Grid.CELL_KEY);
      ObjectList rows = this.grid.getRows();
      // Slots are filled by row.getIndex(), so indices are expected to run from 0 to size-1; a
      // slot that no row claims stays null.
      this.rowBoxes = new GridSegment[rows.size()];
      ListCursor rowCursor = rows.cursor();

      while(rowCursor.ok()) {
         Row row = (Row)rowCursor.current();
         if (flag != 0) {
            break;
         }

         this.rowBoxes[row.getIndex()] = new RowSegment(row);
         rowCursor.next();
      }

      ObjectList columns = this.grid.getColumns();
      this.columnBoxes = new GridSegment[columns.size()];
      ListCursor columnCursor = columns.cursor();

      while(columnCursor.ok()) {
         Column column = (Column)columnCursor.current();
         this.columnBoxes[column.getIndex()] = new ColumnSegment(column);
         columnCursor.next();
         if (flag != 0) {
            break;
         }
      }

      // Cells are resolved here once per node; buildCell decides which source wins.
      this.solution = NodeMaps.create();
      NodeCursor nodes = layout.nodes();

      while(nodes.ok()) {
         Node node = nodes.node();
         this.solution.set(node, this.buildCell(node));
         nodes.next();
         if (flag != 0) {
            break;
         }
      }
   }

   public GridSegment[] getRowBoxes() {
      return this.rowBoxes;
   }

   public GridSegment[] getColumnBoxes() {
      return this.columnBoxes;
   }

   /**
    * Returns the union of all segments, with x and width from columns and y and height from rows.
    * Example: rows at 0 (size 40) and at 40 (size 60) give y 0 and height 100. With no rows the
    * start stays at Double.MAX_VALUE and the height comes out as negative infinity.
    */
   public Rect getBounds() {
      int flag = ControlFlag.value;
      if (this.grid == null) {
         return null;
      } else {
         double rowStart = Double.MAX_VALUE;
         double rowEnd = -Double.MAX_VALUE;
         int rowIndex = 0;
         double max;

         while(true) {
            if (rowIndex < this.rowBoxes.length) {
               GridSegment box = this.rowBoxes[rowIndex];
               rowStart = Math.min(rowStart, box.getPosition());
               max = Math.max(rowEnd, box.getPosition() + box.getSize());
               if (flag != 0) {
                  break;
               }

               rowEnd = max;
               ++rowIndex;
               if (flag == 0) {
                  continue;
               }
            }

            // The row loop's running max variable is reused as the initial column start, hence the
            // reset to Double.MAX_VALUE before the column loop.
            max = Double.MAX_VALUE;
            break;
         }

         double columnStart = max;
         double columnEnd = -Double.MAX_VALUE;
         int columnIndex = 0;

         while(columnIndex < this.columnBoxes.length) {
            GridSegment box = this.columnBoxes[columnIndex];
            columnStart = Math.min(columnStart, box.getPosition());
            columnEnd = Math.max(columnEnd, box.getPosition() + box.getSize());
            ++columnIndex;
            if (flag != 0) {
               break;
            }
         }

         return new Rect(columnStart, rowStart, columnEnd - columnStart, rowEnd - rowStart);
      }
   }

   /**
    * Spans are half-open: a point at y 40 is outside a row at 0 of size 40 and belongs to a row
    * starting at 40. columnContains applies the same rule to x.
    */
   private static boolean rowContains(Row row, Point point) {
      return point.y >= row.getPosition() && point.y < row.getPosition() + row.getSize();
   }

   private static boolean columnContains(Column column, Point point) {
      return point.x >= column.getPosition() && point.x < column.getPosition() + column.getSize();
   }

   /**
    * Picks the first row and the first column whose span contains the point; a coordinate outside
    * every span falls back to row 0 or column 0.
    */
   private static GridCell findCell(Point point, Grid grid) {
      int flag = ControlFlag.value;
      Row row = grid.getRow(0);
      ListCursor rowCursor = grid.getRows().cursor();

      while(rowCursor.ok()) {
         Row candidate = (Row)rowCursor.current();
         if (rowContains(candidate, point)) {
            row = candidate;
            if (flag == 0) {
               break;
            }
         }

         rowCursor.next();
         if (flag != 0) {
            break;
         }
      }

      Column column = grid.getColumn(0);
      ListCursor columnCursor = grid.getColumns().cursor();

      while(columnCursor.ok()) {
         Column candidate = (Column)columnCursor.current();
         if (columnContains(candidate, point)) {
            column = candidate;
            if (flag == 0) {
               break;
            }
         }

         columnCursor.next();
         if (flag != 0) {
            break;
         }
      }

      return new GridCell(row, column);
   }

   /**
    * Returns the cell resolved at construction; it is not recomputed on later calls.
    */
   public GridCell getCell(Node node) {
      return (GridCell)this.solution.get(node);
   }

   /**
    * The sources are tried in order: the first child's Cell for a group node, then the node's own
    * Cell, then the cell containing the node's center. A group whose first child has no Cell falls
    * through to its own entry.
    */
   private GridCell buildCell(Node node) {
      // A group node takes the cell assigned to its first child.
      if (this.hierarchy.isGroupNode(node)) {
         NodeList children = this.hierarchy.getChildren(node);
         if (!children.isEmpty() && this.nodeMap.get(children.firstNode()) != null) {
            Cell childCell = (Cell)this.nodeMap.get(children.firstNode());
            return new GridCell(childCell);
         }
      }

      Cell cell = (Cell)this.nodeMap.get(node);
      if (cell != null) {
         return new GridCell(cell);
      } else {
         return findCell(this.layout.getCenter(node), this.grid);
      }
   }

   /**
    * Returns the inner rectangle of the node's own Cell, inside the leading and trailing insets,
    * or null when no Cell exists. It reads the Cell provider directly rather than the solution
    * map, so a group node with no Cell of its own gets null even though getCell returns a cell for
    * it.
    */
   public Rect getLayoutRect(Node node) {
      int flag = ControlFlag.value;
      if (this.nodeMap != null && this.nodeMap.get(node) != null) {
         Cell cell = (Cell)this.nodeMap.get(node);
         Row row = cell.getRow();
         Column column = cell.getColumn();
         // Space is clamped at zero when the two insets together exceed the segment size.
         double rowSpace = Math.max(0.0D, row.getSize() - row.getLeadingInset() - row.getTrailingInset());
         double columnSpace = Math.max(0.0D, column.getSize() - column.getLeadingInset() - column.getTrailingInset());
         double rowStart;
         if (rowSpace == 0.0D) {
            // No space left between the insets: split the row in the ratio of its insets.
            double ratio = row.getLeadingInset() / (row.getLeadingInset() + row.getTrailingInset());
            // Example: a row at 100 of size 20 with insets 15 and 15 has space max(0, -10) = 0 and
            // ratio 0.5, so the zero-height rectangle sits at y 110.
            rowStart = row.getPosition() + row.getSize() * ratio;
            if (flag != 0) {
               rowStart = row.getPosition() + row.getLeadingInset();
            }
         } else {
            rowStart = row.getPosition() + row.getLeadingInset();
         }

         double columnStart;
         if (columnSpace == 0.0D) {
            double ratio = column.getLeadingInset() / (column.getLeadingInset() + column.getTrailingInset());
            columnStart = column.getPosition() + column.getSize() * ratio;
            if (flag != 0) {
               columnStart = column.getPosition() + column.getLeadingInset();
            }
         } else {
            columnStart = column.getPosition() + column.getLeadingInset();
         }

         return new Rect(columnStart, rowStart, columnSpace, rowSpace);
      } else {
         return null;
      }
   }

   /**
    * Checks, with a tolerance of 1e-6, that columns are contiguous and that each node with a Cell
    * fits horizontally in its column; it returns true when there is no grid. Strict mode also
    * requires each column to reach its minimum size and keeps nodes inside the insets.
    */
   public boolean checkColumns(boolean strict) {
      int flag = ControlFlag.value;
      if (this.grid == null) {
         return true;
      } else {
         int start;
         sizes: {
            if (strict) {
               int index = 0;

               do {
                  if (index >= this.columnBoxes.length) {
                     break;
                  }

                  GridSegment box = this.columnBoxes[index];
                  // The epsilon lets a column that is only a rounding error short of its minimum
                  // still pass.
                  double size = box.getSize() + 1.0E-6D;
                  double minimum = box.getMinimumSize();
                  start = size < minimum ? -1 : (size == minimum ? 0 : 1);
                  if (flag != 0) {
                     break sizes;
                  }

                  if (start < 0) {
                     return false;
                  }

                  ++index;
               } while(flag == 0);
            }

            // The contiguity check starts at index 1 so each column can be compared with its
            // predecessor.
            start = 1;
         }

         int index = start;

         while(true) {
            if (index < this.columnBoxes.length) {
               double position = this.columnBoxes[index].getPosition();
               double previous = this.columnBoxes[index - 1].getPosition();
               if (flag != 0) {
                  break;
               }

               double previousSize = this.columnBoxes[index - 1].getSize();
               // Each column has to start where the previous one ends.
               if (position + 1.0E-6D < previous || Math.abs(position - previous - previousSize) > 1.0E-6D) {
                  return false;
               }

               ++index;
               if (flag == 0) {
                  continue;
               }
            }

            break;
         }

         // Node positions are read from the layout graph at call time, so this part reflects
         // current coordinates rather than the constructor's snapshot.
         DataProvider cells = this.layout.getDataProvider(Grid.CELL_KEY);
         NodeCursor nodes = this.layout.nodes();

         while(nodes.ok()) {
            Node node = nodes.node();
            Cell cell = (Cell)cells.get(node);
            if (cell != null) {
               Column column = cell.getColumn();
               double x = this.layout.getX(node);
               double position = column.getPosition();
               double leading = strict ? column.getLeadingInset() : 0.0D;
               double trailing = strict ? column.getTrailingInset() : 0.0D;
               // Example: a column at 0 of size 100 with insets 10 and 10 rejects a node at x 5 in
               // strict mode, since 10 > 5, but accepts it in lenient mode.
               if (position + leading > x + 1.0E-6D || position + column.getSize() - trailing + 1.0E-6D < x + this.layout.getWidth(node)) {
                  return false;
               }
            }

            nodes.next();
            if (flag != 0) {
               break;
            }
         }

         return true;
      }
   }

   /**
    * Performs the same checks as checkColumns along the vertical axis: row sizes, row contiguity,
    * and each node's y and height against its row.
    */
   public boolean checkRows(boolean strict) {
      int flag = ControlFlag.value;
      if (this.grid == null) {
         return true;
      } else {
         int start;
         sizes: {
            if (strict) {
               int index = 0;

               do {
                  if (index >= this.rowBoxes.length) {
                     break;
                  }

                  GridSegment box = this.rowBoxes[index];
                  double size = box.getSize() + 1.0E-6D;
                  double minimum = box.getMinimumSize();
                  start = size < minimum ? -1 : (size == minimum ? 0 : 1);
                  if (flag != 0) {
                     break sizes;
                  }

                  if (start < 0) {
                     return false;
                  }

                  ++index;
               } while(flag == 0);
            }

            start = 1;
         }

         int index = start;

         while(true) {
            if (index < this.rowBoxes.length) {
               double position = this.rowBoxes[index].getPosition();
               double previous = this.rowBoxes[index - 1].getPosition();
               if (flag != 0) {
                  break;
               }

               double previousSize = this.rowBoxes[index - 1].getSize();
               // Each row has to start where the previous one ends.
               if (position + 1.0E-6D < previous || Math.abs(position - previous - previousSize) > 1.0E-6D) {
                  return false;
               }

               ++index;
               if (flag == 0) {
                  continue;
               }
            }

            break;
         }

         DataProvider cells = this.layout.getDataProvider(Grid.CELL_KEY);
         NodeCursor nodes = this.layout.nodes();

         while(nodes.ok()) {
            Node node = nodes.node();
            Cell cell = (Cell)cells.get(node);
            if (cell != null) {
               Row row = cell.getRow();
               double y = this.layout.getY(node);
               double position = row.getPosition();
               double leading = strict ? row.getLeadingInset() : 0.0D;
               double trailing = strict ? row.getTrailingInset() : 0.0D;
               if (position + leading > y + 1.0E-6D || position + row.getSize() - trailing + 1.0E-6D < y + this.layout.getHeight(node)) {
                  return false;
               }
            }

            nodes.next();
            if (flag != 0) {
               break;
            }
         }

         return true;
      }
   }

   /**
    * Rows are checked first; the columns are checked only when the rows pass.
    */
   public boolean isValid() {
      return this.checkRows(true) && this.checkColumns(true);
   }
}
