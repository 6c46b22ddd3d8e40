package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.graph.render.GenericNodeRealizer;
import app.reflect.Graph;
import app.reflect.GraphEvent;
import app.reflect.Node;
import label.layout.LabelLayoutGraph;

/**
 * The graph of a view: each node has a realizer and a label text, and nodes and edges can be
 * selected. Selection listeners are told of each change of selection.
 */
public class ViewGraph extends LabelLayoutGraph {
  private final Map realizers = new HashMap();
  private final Map labels = new HashMap();
  private final Set selection = new LinkedHashSet();
  private final List selectionListeners = new ArrayList();

  public GenericNodeRealizer getRealizer(Node node) {
    GenericNodeRealizer realizer = (GenericNodeRealizer) realizers.get(node);
    if (realizer == null) {
      realizer = new GenericNodeRealizer();
      realizers.put(node, realizer);
    }
    return realizer;
  }

  /**
   * The label text of the node or edge, empty when none was set.
   */
  public String getLabelText(Object item) {
    String text = (String) labels.get(item);
    return text == null ? "" : text;
  }

  /**
   * Sets the label text; for a node the graph listeners are told that it changed.
   */
  public void setLabelText(Object item, String text) {
    labels.put(item, text);
    if (item instanceof Node) {
      fireGraphEvent(GraphEvent.NODE_CHANGED, item);
    }
  }

  /**
   * The node keeps its realizer and label text in a view graph that it moves to.
   */
  public void moveNode(Node node, Graph target) {
    super.moveNode(node, target);
    if (target instanceof ViewGraph) {
      ((ViewGraph) target).realizers.put(node, realizers.remove(node));
      ((ViewGraph) target).labels.put(node, labels.remove(node));
    }
  }

  public boolean isSelected(Object item) {
    return selection.contains(item);
  }

  public void setSelected(Object item, boolean selected) {
    if (selected ? selection.add(item) : selection.remove(item)) {
      SelectionEvent event = new SelectionEvent(this, item);
      Object[] listeners = selectionListeners.toArray();
      for (int i = 0; i < listeners.length; i++) {
        ((SelectionListener) listeners[i]).onGraph2DSelectionEvent(event);
      }
    }
  }

  /**
   * The selected nodes and edges, in the order of their selection.
   */
  public Object[] getSelection() {
    return selection.toArray();
  }

  public void unselectAll() {
    Object[] selected = selection.toArray();
    for (int i = 0; i < selected.length; i++) {
      setSelected(selected[i], false);
    }
  }

  public void addSelectionListener(SelectionListener listener) {
    selectionListeners.add(listener);
  }
}
