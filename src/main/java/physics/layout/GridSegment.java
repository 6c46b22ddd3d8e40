package physics.layout;

/**
 * A row or column of a grid, as a span along its axis.
 */
abstract class GridSegment {
   abstract double getPosition();

   abstract double getSize();

   abstract double getMinimumSize();
}
