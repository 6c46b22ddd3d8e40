package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ui.tree.model.GroupingSupport;

/**
 * Registry of named configurations for generic node realizers.
 * 
 * The methods in this class are not synchronized,
 * and it is left to the client to provide appropriate synchronization.
 * 
 */
public final class NodeRealizerRegistry
{

  /**
   * Default configuration used for realizers.
   */
  private final RealizerConfiguration defaultConfiguration;
  
  /**
   * Configuration map for realizers.
   */
  Map configurations;
  
  /**
   * Configuration name set for realizers.
   */
  Set configurationNames;
  

  /**
   * Instantiates an empty one.
   */
  public NodeRealizerRegistry()
  {
    // The default configuration is kept apart from the map, so it is not among the names and
    // cannot be removed by name.
    defaultConfiguration = new RealizerConfiguration("DEFAULT");
    configurations = new HashMap();
    // A live read-only view of the keys: it follows later additions and removals, and callers
    // cannot change it.
    configurationNames = Collections.unmodifiableSet(configurations.keySet());
  }

  /**
   * Creates an empty map for collecting the parts of a configuration.
   */
  public Map newMap()
  {
    // Returns a new mutable map on every call. Fill it with parts keyed by their class and pass it
    // to addConfiguration.
    return new HashMap();
  }


  /**
   * Registers a configuration under the given name, replacing any configuration of that name.
   *
   * @param configurationName the identifier for the given configuration
   * @param types             the configuration parts keyed by their class
   */
  public void addConfiguration(final String configurationName, final Map types)
  {
    // The map is read once here, so later changes to it do not affect this configuration.
    // Realizers already using a replaced configuration keep the old object.
    RealizerConfiguration config = createConfiguration(configurationName, types);
    configurations.put(configurationName, config);
  }


  /**
   * Retrieves a part of a registered configuration by its class.
   *
   * @param configuration the name of the configuration
   * @param property      the class of the requested part
   * @return the part, or null if the configuration or the class is unknown
   */
  public Object getConfigurationValue(String configuration, Class property)
  {
    RealizerConfiguration config = (RealizerConfiguration) configurations.get(configuration);
    if (config == null)
    {
      return null;
    }
    // Classes are compared by identity, so a subtype of a part class yields null.
    if (property == NodePainter.class)
    {
      return config.painter;
    }
    else if (property == ContainmentTest.class)
    {
      return config.containmentTest;
    }
    else if (property == IntersectionCheck.class)
    {
      return config.intersectionCheck;
    }
    else if (property == HotSpotRenderer.class)
    {
      return config.hotSpotRenderer;
    }
    else if (property == HotSpotTest.class)
    {
      return config.hotSpotTest;
    }
    else if (property == BoundsListener.class)
    {
      return config.boundsListener;
    }
    else if (property == LayerPolicy.class)
    {
      return config.layerPolicy;
    }
    else if (property == UnionBoundsCalculator.class)
    {
      return config.unionBoundsCalculator;
    }
    else if (property == PortCandidateSource.class)
    {
      return config.portCandidateSource;
    }
    else if (property == MouseEditorSource.class)
    {
      return config.mouseEditorSource;
    }
    else if (property == UserDataCodec.class)
    {
      return config.userDataCodec;
    }
    else if (property == GroupingSupport.class)
    {
      return config.groupingSupport;
    }
    else if (property == SizeConstraints.class)
    {
      return config.sizeConstraints;
    }
    else if (property == RealizerInitializer.class)
    {
      return config.initializer;
    }
    else if (property == LabelLayoutHandler.class)
    {
      return config.labelLayoutHandler;
    }
    else if (property == StateChangeListener.class)
    {
      return config.stateChangeListener;
    }
    else if (property == TooltipSource.class)
    {
      return config.tooltipSource;
    }
    else
    {
      return null;
    }
  }


  RealizerConfiguration getDefaultConfiguration()
  {
    return defaultConfiguration;
  }

  RealizerConfiguration getConfiguration(final String configuration)
  {
    RealizerConfiguration config = (RealizerConfiguration) configurations.get(configuration);
    if (config == null)
    {
      // Unknown names fail here, whereas getConfigurationValue returns null for them.
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configuration + "\"");
    }
    return config;
  }

  /**
   * Appoints a realizer configuration.
   *
   * @throws IllegalArgumentException if no configuration of that name is registered
   */
  public void setConfiguration(final GenericNodeRealizer realizer, final String configuration)
  {
    RealizerConfiguration config = getConfiguration(configuration);
    // Identity check: setting the same configuration again does not reinitialize or repaint. A
    // configuration re-registered under the same name is a new object, so it is applied.
    if (realizer.configuration != config)
    {
      realizer.configuration = config;
      applyConfiguration(realizer);
    }
  }

  public Set getConfigurationNames()
  {
    return configurationNames;
  }

  public void removeConfiguration(final String configurationName)
  {
    // Realizers already using the removed configuration keep it; only lookups by name stop finding
    // it.
    configurations.remove(configurationName);
  }

  /**
   * Lets the configuration initialize the realizer, then invalidates and repaints it.
   *
   * @param realizer the element to use
   */
  static void applyConfiguration(GenericNodeRealizer realizer)
  {
    // The initializer runs first so that invalidate and repaint reflect its changes. It may be
    // absent, and the invalidate and repaint steps run regardless.
    RealizerInitializer initializer = realizer.configuration.initializer;
    if (initializer != null)
    {
      initializer.initialize(realizer);
    }
    realizer.invalidate();
    realizer.repaint();
  }

  static void applyConfiguration(GenericNodeRealizer realizer, final String name, final Map configuration)
  {
    // This configuration is built for this realizer alone and is not registered, so it cannot be
    // found by name.
    realizer.configuration = createConfiguration(name, configuration);
    applyConfiguration(realizer);
  }

  /**
   * Builds a configuration from a map of parts keyed by their class.
   */
  private static RealizerConfiguration createConfiguration(final String name, final Map map)
  {
    RealizerConfiguration config = new RealizerConfiguration(name);
    // Each part is looked up by its exact class key. A missing entry leaves the part null, and a
    // value of the wrong type throws ClassCastException here.
    config.painter = (NodePainter) map.get(NodePainter.class);
    config.containmentTest = (ContainmentTest) map.get(ContainmentTest.class);
    config.intersectionCheck = (IntersectionCheck) map.get(IntersectionCheck.class);
    config.hotSpotRenderer = (HotSpotRenderer) map.get(HotSpotRenderer.class);
    config.hotSpotTest = (HotSpotTest) map.get(HotSpotTest.class);
    config.boundsListener = (BoundsListener) map.get(BoundsListener.class);
    config.layerPolicy = (LayerPolicy) map.get(LayerPolicy.class);
    config.unionBoundsCalculator = (UnionBoundsCalculator) map.get(UnionBoundsCalculator.class);
    config.portCandidateSource = (PortCandidateSource) map.get(PortCandidateSource.class);
    config.mouseEditorSource = (MouseEditorSource) map.get(MouseEditorSource.class);
    config.userDataCodec = (UserDataCodec) map.get(UserDataCodec.class);
    config.groupingSupport = (GroupingSupport) map.get(GroupingSupport.class);
    config.sizeConstraints = (SizeConstraints) map.get(SizeConstraints.class);
    config.initializer = (RealizerInitializer) map.get(RealizerInitializer.class);
    config.labelLayoutHandler = (LabelLayoutHandler) map.get(LabelLayoutHandler.class);
    config.stateChangeListener = (StateChangeListener) map.get(StateChangeListener.class);
    config.tooltipSource = (TooltipSource) map.get(TooltipSource.class);
    return config;
  }
}
