package app.graph.render;

/**
 * Moves routes away from each other.
 */
public interface Deflector
{
}
