package ui.tree.model;

/**
 * A realizer part that supports grouping of nodes.
 */
public interface GroupingSupport {
}
