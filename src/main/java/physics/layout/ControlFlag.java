/*
 * Holds one package-private int constant named value.
 */
package physics.layout;

final class ControlFlag {
   static final int value = 0;
}
