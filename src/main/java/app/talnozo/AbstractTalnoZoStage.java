package app.talnozo;

import java.util.HashMap;
import java.util.Map;

import l.A.cT;
import l.F.yV;
import l.m.ru;

/**
 * A named layout stage with options, built once by createDefaultConfiguration. A run sets the
 * graph and calls doLayoutInternal; data providers replaced during a run are backed up and
 * restored in pairs.
 */
public abstract class AbstractTalnoZoStage extends TalnoZoModule {
  private final String name;
  private boolean enabled;
  private ru options;
  private yV graph;
  private final Map backups = new HashMap();

  protected AbstractTalnoZoStage(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public ru getOptions() {
    if (options == null) {
      options = createDefaultConfiguration();
    }
    return options;
  }

  protected yV getGraph() {
    return graph;
  }

  protected abstract ru createDefaultConfiguration();

  protected abstract void doLayoutInternal();

  /**
   * Runs the stage on the graph; a disabled stage does nothing.
   */
  public void doLayout(yV graph) {
    if (!enabled) {
      return;
    }
    this.graph = graph;
    try {
      doLayoutInternal();
    } finally {
      this.graph = null;
    }
  }

  protected void launchLayouter(cT layouter) {
    layouter.doLayout(graph);
  }

  protected void backupDataProvider(yV graph, Object key) {
    backups.put(key, graph.l(key));
  }

  protected void restoreDataProvider(yV graph, Object key) {
    graph.l(key, (app.reflect.O) backups.remove(key));
  }
}
