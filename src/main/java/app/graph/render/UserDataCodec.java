package app.graph.render;

/**
 * Reads and writes the user data of a node.
 */
public interface UserDataCodec
{
}
