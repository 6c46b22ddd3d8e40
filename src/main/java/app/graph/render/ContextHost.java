package app.graph.render;

/**
 * An edge drawing that routes with the services of its router context. refresh takes the path
 * calculator and bend handler of the current context into use.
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
    pathCalculator = context == null ? null : context.pathCalculator;
    bendHandler = context == null ? null : context.bendHandler;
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
