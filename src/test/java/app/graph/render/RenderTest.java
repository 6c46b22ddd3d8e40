/*
 * Unit tests for the render package's registries, print preview and title label, property
 * listeners, reversible actions and small helpers; each test builds its objects, drives them and
 * checks the results with JUnit asserts. The shared calls list logs, in order, what a
 * configuration does to the Realizer subclass, so one test can check both the order and the count
 * of those effects. JUnit 4 makes a new instance for each test method, so calls starts empty in
 * every test.
 */
package app.graph.render;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.graph.NodeShape;
import app.graph.ViewGraph;
import app.graph.model.ModelRect;
import app.graph.style.RenderStyle;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;

public class RenderTest {
  final List calls = new ArrayList();

  /**
   * Records invalidate and repaint instead of doing them, so the effects of applying a
   * configuration can be read from calls.
   */
  class Realizer extends GenericNodeRealizer {
    public void invalidate() { calls.add("invalidate"); }
    public void repaint() { calls.add("repaint"); }
  }

  @Test
  public void realizerRegistryAppliesConfigurations() {
    NodeRealizerRegistry registry = new NodeRealizerRegistry();
    // Keys are part interfaces and values their implementations; a configuration is looked up by
    // name and part interface.
    Map parts = registry.newMap();
    RealizerInitializer init = new RealizerInitializer() {
      public void initialize(GenericNodeRealizer r) { calls.add("init"); }
    };
    parts.put(RealizerInitializer.class, init);
    registry.addConfiguration("round", parts);
    assertSame(init, registry.getConfigurationValue("round", RealizerInitializer.class));
    // A part that the configuration does not hold reads as null, not as an error.
    assertNull(registry.getConfigurationValue("round", NodePainter.class));
    assertTrue(registry.getConfigurationNames().contains("round"));
    Realizer realizer = new Realizer();
    // Applying runs the initializer first, then invalidates and repaints the realizer, as the
    // logged order shows.
    registry.setConfiguration(realizer, "round");
    assertEquals("[init, invalidate, repaint]", calls.toString());
    // Applying the same configuration a second time logs nothing more, so the count stays at 3.
    registry.setConfiguration(realizer, "round");
    assertEquals(3, calls.size());
    // Adding under an existing name replaces the parts, so the initializer lookup becomes null.
    registry.addConfiguration("round", registry.newMap());
    assertNull(registry.getConfigurationValue("round", RealizerInitializer.class));
    registry.removeConfiguration("round");
    // Once the name is removed, applying it throws IllegalArgumentException.
    try {
      registry.setConfiguration(realizer, "round");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void routerRegistryRegistersAndApplies() {
    RouterRegistry registry = new RouterRegistry();
    Map types = registry.createTypeMap();
    final List attached = new ArrayList();
    types.put(Tracker.class, new Tracker() {
      public void attach(ContextHost host) { attached.add(host); }
    });
    registry.register("ortho", types);
    assertSame(types.get(PathCalculator.class), registry.lookup("ortho", PathCalculator.class));
    assertNull(registry.lookup("none", PathCalculator.class));
    ContextHost host = new ContextHost();
    // Applying attaches the tracker to the host once and sets the host's bend handler from the
    // map; the second apply does not attach again.
    registry.applyContext(host, "ortho");
    assertEquals(1, attached.size());
    assertSame(types.get(BendHandler.class), host.getBendHandler());
    registry.applyContext(host, "ortho");
    assertEquals(1, attached.size());
    // register rejects a map that lacks the BendHandler entry, and further down one that lacks
    // PathCalculator.
    types.remove(BendHandler.class);
    try {
      registry.register("broken", types);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    types.put(BendHandler.class, new DefaultBendHandler());
    types.remove(PathCalculator.class);
    try {
      registry.register("broken", types);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    try {
      // "broken" was never registered because both attempts failed, so applying it throws.
      registry.applyContext(host, "broken");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  /** A printer job whose page dialog picks landscape, as a user would. */
  static class ChoosingJob extends PrinterJob {
    public void setPrintable(Printable painter) {}
    public void setPrintable(Printable painter, PageFormat format) {}
    public void setPageable(Pageable document) {}
    public boolean printDialog() { return true; }
    /**
     * Returns a landscape clone and leaves the passed format unchanged, so the preview shows
     * landscape only if it keeps the returned format.
     */
    public PageFormat pageDialog(PageFormat page) {
      PageFormat chosen = (PageFormat) page.clone();
      chosen.setOrientation(PageFormat.LANDSCAPE);
      return chosen;
    }
    public PageFormat defaultPage(PageFormat page) { return (PageFormat) page.clone(); }
    public PageFormat validatePage(PageFormat page) { return page; }
    public void print() {}
    public void setCopies(int copies) {}
    public int getCopies() { return 1; }
    public String getUserName() { return "user"; }
    public void setJobName(String jobName) {}
    public String getJobName() { return "job"; }
    public void cancel() {}
    public boolean isCancelled() { return false; }
  }

  @Test
  public void formatPageActionHandsChosenFormat() throws Exception {
    // With false the chosen format is in place as soon as actionPerformed returns; with true it
    // arrives later, so the loop below polls up to 100 times at 20 ms, about two seconds, before
    // the last assert.
    PrintPreview preview = new PrintPreview(new ChoosingJob(), false);
    new FormatPageAction(preview).actionPerformed(null);
    assertEquals(PageFormat.LANDSCAPE, preview.getPageFormat().getOrientation());
    PrintPreview background = new PrintPreview(new ChoosingJob(), true);
    new FormatPageAction(background).actionPerformed(null);
    for (int i = 0; i < 100 && background.getPageFormat().getOrientation() != PageFormat.LANDSCAPE; i++) {
      Thread.sleep(20);
    }
    assertEquals(PageFormat.LANDSCAPE, background.getPageFormat().getOrientation());
  }

  @Test
  public void titleLabelSitsAtPageBottomAndPaints() {
    BufferedImage image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
    Graphics2D gfx = image.createGraphics();
    // The default PageFormat is letter paper with one-inch margins, so its imageable area runs
    // from 72 to 540 across and from 72 to 720 down in portrait.
    PageFormat format = new PageFormat();
    PrintTitleLabel label = new PrintTitleLabel();
    label.setPrintContext(new PrintPageFormat(gfx, format));
    label.updateLayout();
    // With no text the label takes no width.
    assertEquals(0, label.getBounds().getWidth(), 0);
    label.setText("Title");
    label.updateLayout();
    Rectangle2D portrait = (Rectangle2D) label.getBounds().clone();
    double height = portrait.getHeight();
    assertTrue(height > 20);
    // The label starts at the left margin, and its bottom edge lies on the imageable bottom at
    // 720.
    assertEquals(72, portrait.getX(), 0);
    assertEquals(720 - height, portrait.getY(), 1e-9);
    format.setOrientation(PageFormat.LANDSCAPE);
    label.updateLayout();
    // In landscape the page is 612 high and 792 wide, so the bottom is 612 minus 72, that is 540,
    // and the width is 792 minus two 72 margins, that is 648.
    assertEquals(540 - height, label.getBounds().getY(), 1e-9);
    assertEquals(648, label.getBounds().getWidth(), 0);
    format.setOrientation(PageFormat.REVERSE_LANDSCAPE);
    label.updateLayout();
    assertEquals(540 - height, label.getBounds().getY(), 1e-9);
    format.setOrientation(PageFormat.PORTRAIT);
    // Paints in portrait again, at the bounds measured there.
    label.paint(gfx);
    // The pixel three right of the margin and two below the label top is the light gray
    // background.
    assertEquals(Color.lightGray.getRGB(), image.getRGB(75, (int) portrait.getY() + 2));
    boolean dark = false;
    // Scans the label's rows across the portrait imageable width for a black pixel, which the text
    // must have drawn.
    for (int x = 72; x < 540; x++) {
      for (int y = (int) portrait.getY(); y < 720; y++) {
        dark |= image.getRGB(x, y) == Color.black.getRGB();
      }
    }
    assertTrue(dark);
    // Empty text must paint nothing, so the white test image has to stay white everywhere.
    label.setText("");
    BufferedImage blank = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
    Graphics2D blankGfx = blank.createGraphics();
    blankGfx.setColor(Color.white);
    blankGfx.fillRect(0, 0, 100, 40);
    label.paint(blankGfx);
    for (int x = 0; x < 100; x++) {
      for (int y = 0; y < 40; y++) {
        assertEquals(Color.white.getRGB(), blank.getRGB(x, y));
      }
    }
  }

  @Test
  public void propertyListenerSetsTextInOneUpdate() {
    ViewGraph graph = new ViewGraph();
    Node node = graph.createNode();
    graph.setLabelText(node, "old");
    GraphView view = new GraphView(graph);
    final List batches = new ArrayList();
    graph.addGraphListener(new GraphListener() {
      public void onGraphEvent(GraphEvent e) { batches.add(Integer.valueOf(e.getType())); }
    });
    NodeTextProperty property = new NodeTextProperty(node);
    // With no validation strategy the listener writes the new text into the graph; the listener
    // sees the three events asserted below, and the view can undo the change.
    new WeakPropertyListener(null, view, property).propertyChange(new PropertyChangeEvent(this, "text", "old", "new"));
    assertEquals("new", graph.getLabelText(node));
    assertEquals("[12, 6, 13]", batches.toString());
    view.undo();
    assertEquals("old", graph.getLabelText(node));

    final List handed = new ArrayList();
    ValidationStrategy strategy = new ValidationStrategy() {
      public void setValue(TextProperty p, String value) { handed.add(value); }
    };
    // With a strategy the value goes to its setValue instead, and the node's label stays "old".
    new WeakPropertyListener(strategy, view, new EdgeTextProperty(graph.createEdge(node, node))).propertyChange(new PropertyChangeEvent(this, "text", null, "checked"));
    assertEquals("[checked]", handed.toString());
    assertEquals("old", graph.getLabelText(node));
  }

  @Test
  public void reversibleActionsApplyAndRestore() {
    ColoredElement element = new ColoredElement(Color.red);
    ColorFadeAction fade = new ColorFadeAction(new FadeAnimator(), element);
    // Fading drops only the alpha to 0 and keeps red at 255; restore gives back the exact original
    // color.
    fade.apply();
    assertEquals(0, element.getColor().getAlpha());
    assertEquals(255, element.getColor().getRed());
    assertTrue(element.isDirty());
    fade.restore();
    assertEquals(Color.red, element.getColor());

    GraphCanvas canvas = new GraphCanvas();
    final List refreshed = new ArrayList();
    canvas.getContent().getController().addViewChangeListener(new ViewChangeListener() {
      public void currentViewChanged(ViewComponent view) { refreshed.add(view); }
    });
    ToggleStateAction toggle = new ToggleStateAction(canvas);
    // Apply deactivates the canvas; restore activates it again, and the controller then reports
    // the canvas content as the current view.
    toggle.apply();
    assertFalse(canvas.isActive());
    toggle.restore();
    assertTrue(canvas.isActive());
    assertSame(canvas.getContent(), refreshed.get(0));
  }

  @Test
  public void smallPartsDoTheirJobs() throws Exception {
    LabelPayload payload = new LabelPayload("x");
    LabelTransferable transferable = new LabelTransferable(payload);
    // The payload comes back only for the label flavor; the string flavor is unsupported and
    // throws.
    assertSame(payload, transferable.getTransferData(LabelDataFlavors.getLabelFlavor()));
    assertFalse(transferable.isDataFlavorSupported(DataFlavor.stringFlavor));
    try {
      transferable.getTransferData(DataFlavor.stringFlavor);
      fail();
    } catch (UnsupportedFlavorException expected) {
    }

    // Width and height of -1 mark empty bounds, so the first line sets them to its own box: x from
    // 1 to 5 and y from 2 to 8 give (1, 2, 4, 6).
    Rectangle2D bounds = new Rectangle2D.Double(0, 0, -1, -1);
    LineBoundsAccumulator lines = new LineBoundsAccumulator(new LineRenderer(), bounds);
    lines.addLine(new Line2D.Double(5, 2, 1, 8));
    assertEquals(new Rectangle2D.Double(1, 2, 4, 6), bounds);
    // A vertical line at x 10 from y 0 to 1 grows the box to x 1 to 10 and y 0 to 8, that is (1,
    // 0, 9, 8).
    lines.addLine(new Line2D.Double(10, 0, 10, 1));
    assertEquals(new Rectangle2D.Double(1, 0, 9, 8), bounds);

    PageFormatContext parent = new PageFormatContext();
    PrintPageFormat page = new PrintPageFormat(null, new PageFormat());
    parent.setValue(page);
    // A child with no value of its own reads its parent's page format, and a context made from it
    // carries the same value.
    PageFormatContext child = new PageFormatContext(parent);
    assertSame(page, child.getPageFormat());
    assertSame(page, child.createContext().getValue());

    ViewGraph graph = new ViewGraph();
    GraphView view = new GraphView(graph);
    view.setZoom(2, 10, 0);
    RenderStyle style = new RenderStyle(Color.blue, 3);
    ModelRect rect = new ModelRect(10, 5, 20, 10);
    WeakBoundsPainter painter = (WeakBoundsPainter) new RegionPainter().createPainter(view, rect, style);
    // The expected box is the rect scaled by 2, shifted by 10 across and grown by the style's 3 on
    // every side: (10 - 10) * 2 - 3 = -3, 5 * 2 - 3 = 7, 20 * 2 + 6 = 46, 10 * 2 + 6 = 26.
    assertEquals(new Rectangle(-3, 7, 46, 26), painter.getBounds());
    // Setting a null view leaves the painter with empty bounds, shown by a width of -1.
    painter.setTargets(null, rect, style);
    assertEquals(-1, painter.getBounds().width);

    Node node = graph.createNode();
    graph.getNodeLayout(node).setPosition(4, 6);
    graph.getNodeLayout(node).setSize(10, 20);
    // The shape's center follows the layout: 4 + 10 / 2 = 9 across and 6 + 20 / 2 = 16 down.
    assertTrue(new NodeRunnable(new LayoutDriver(), node).execute());
    NodeShape shape = graph.getRealizer(node).getShape();
    assertEquals(9, shape.getCenter().x, 0);
    assertEquals(16, shape.getCenter().y, 0);

    final List painted = new ArrayList();
    PaintDelegate delegate = new PaintDelegate();
    delegate.setContent(new Paintable() {
      public void paint(Graphics2D gfx) { painted.add(gfx); }
      public Rectangle getBounds() { return null; }
    });
    Graphics2D gfx = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    // The delegate hands the very same Graphics2D to its content's paint.
    delegate.paintDelegate(gfx);
    assertSame(gfx, painted.get(0));

    SloppyRectPaintingKey key = new SloppyRectPaintingKey();
    // The key accepts SloppyRectMode values and null but rejects a value of another type, such as
    // a string.
    assertTrue(key.isCompatibleValue(SloppyRectMode.ON));
    assertTrue(key.isCompatibleValue(null));
    assertFalse(key.isCompatibleValue("on"));
  }
}
