package app.graph.render;

/**
 * A step of work on a node; execute tells whether it is done.
 */
interface NodeTask
{
  boolean execute();
}
