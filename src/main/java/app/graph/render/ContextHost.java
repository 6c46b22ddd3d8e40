package app.graph.render;

/**
 * An edge drawing that holds the services of its router context. refresh takes the path
 * calculator and bend handler of the current context.
 */
public class ContextHost
{
  private RouterContext context;
  private PathCalculator pathCalculator;
  private BendHandler bendHandler;

  static RouterContext getContext(ContextHost host)
  {
    return host.context;
  }

  static void setContext(ContextHost host, RouterContext context)
  {
    host.context = context;
  }

  public void refresh()
  {
    pathCalculator = context.pathCalculator;
    bendHandler = context.bendHandler;
  }

  public PathCalculator getPathCalculator()
  {
    return pathCalculator;
  }

  public BendHandler getBendHandler()
  {
    return bendHandler;
  }
}
