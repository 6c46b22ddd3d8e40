/*
 * Pairs a view graph with the Swing component that it is drawn on. The public constructor supplies
 * a plain JPanel, and subclasses can pass a canvas of their own.
 */
package app.graph;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view of a graph, drawn on its canvas.
 */
public class GraphView {
  private final ViewGraph graph;
  private final JComponent canvas;

  public GraphView(ViewGraph graph) {
    this(graph, new JPanel());
  }

  protected GraphView(ViewGraph graph, JComponent canvas) {
    this.graph = graph;
    this.canvas = canvas;
  }

  public ViewGraph getGraph() {
    return graph;
  }

  public JComponent getCanvas() {
    return canvas;
  }
}
