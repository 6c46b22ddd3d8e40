/*
 * Keeps named RouterContext bundles, where each routing strategy object is keyed by its interface
 * class. register builds a context from a map, createTypeMap supplies a map that already holds the
 * two entries register demands, lookup reads one strategy back by name and class, and applyContext
 * attaches a registered context to a ContextHost. A separate default context is built in the
 * constructor and is never put in the contexts map.
 */
package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterRegistry {
    /**
     * Because it is not in contexts, lookup, applyContext and getContextNames never see it; it is
     * reached only through getDefaultContext.
     */
    private final RouterContext defaultContext;
    Map contexts;
    Set contextNames;
    
    public RouterRegistry() {
        this.defaultContext = new RouterContext("DEFAULT");
        this.defaultContext.bendHandler = new DefaultBendHandler();
        this.defaultContext.pathCalculator = new DefaultPathCalculator();
        this.contexts = new HashMap();
        // A live read-only view of the keys: later register and unregister calls show up in it,
        // but callers cannot change the map through it.
        this.contextNames = Collections.unmodifiableSet(this.contexts.keySet());
    }
    
    /**
     * Each call returns a new mutable map with fresh default instances for the two types that
     * register requires; callers can replace or add entries before registering.
     */
    public Map createTypeMap() {
        final Map hashMap = new HashMap();
        hashMap.put(BendHandler.class, new DefaultBendHandler());
        hashMap.put(PathCalculator.class, new DefaultPathCalculator());
        return hashMap;
    }
    
    /**
     * Reads each strategy from the map by its interface class. An absent key leaves that field
     * null, and keys for any other class are ignored. Registering a name that already exists
     * replaces the earlier context.
     */
    public void register(final String name, final Map map) {
        final RouterContext routerContext = new RouterContext(name);
        routerContext.linkRouter = (LinkRouter) map.get(LinkRouter.class);
        routerContext.nodeRouter = (NodeRouter) map.get(NodeRouter.class);
        routerContext.snapRouter = (SnapRouter) map.get(SnapRouter.class);
        routerContext.snapFinder = (SnapFinder) map.get(SnapFinder.class);
        routerContext.labelRouter = (LabelRouter) map.get(LabelRouter.class);
        routerContext.pathCalculator = (PathCalculator) map.get(PathCalculator.class);
        routerContext.routeFinder = (RouteFinder) map.get(RouteFinder.class);
        routerContext.obstacleRouter = (ObstacleRouter) map.get(ObstacleRouter.class);
        routerContext.segmentPolicy = (SegmentPolicy) map.get(SegmentPolicy.class);
        routerContext.pathPainter = (PathPainter) map.get(PathPainter.class);
        routerContext.bendHandler = (BendHandler) map.get(BendHandler.class);
        routerContext.costModel = (CostModel) map.get(CostModel.class);
        routerContext.channelCost = (ChannelCost) map.get(ChannelCost.class);
        routerContext.tracker = (Tracker) map.get(Tracker.class);
        routerContext.deflector = (Deflector) map.get(Deflector.class);
        routerContext.routeOptimizer = (RouteOptimizer) map.get(RouteOptimizer.class);
        // Both checks run after every field has been read but before the put, so a map that fails
        // them leaves any earlier context under this name in place.
        if (routerContext.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (routerContext.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        this.contexts.put(name, routerContext);
    }
    
    /**
     * Returns null for an unknown name, for a registered context that lacks the requested
     * strategy, and for any class not in the list below. Classes are compared by identity, so a
     * subinterface or an implementation class never matches.
     */
    public Object lookup(final String name, final Class type) {
        final RouterContext context = (RouterContext) this.contexts.get(name);
        if (context == null) {
            return null;
        }
        if (type == LinkRouter.class) {
            return context.linkRouter;
        }
        if (type == NodeRouter.class) {
            return context.nodeRouter;
        }
        if (type == SnapRouter.class) {
            return context.snapRouter;
        }
        if (type == SnapFinder.class) {
            return context.snapFinder;
        }
        if (type == LabelRouter.class) {
            return context.labelRouter;
        }
        if (type == PathCalculator.class) {
            return context.pathCalculator;
        }
        if (type == RouteFinder.class) {
            return context.routeFinder;
        }
        if (type == ObstacleRouter.class) {
            return context.obstacleRouter;
        }
        if (type == SegmentPolicy.class) {
            return context.segmentPolicy;
        }
        if (type == PathPainter.class) {
            return context.pathPainter;
        }
        if (type == BendHandler.class) {
            return context.bendHandler;
        }
        if (type == CostModel.class) {
            return context.costModel;
        }
        if (type == ChannelCost.class) {
            return context.channelCost;
        }
        if (type == Tracker.class) {
            return context.tracker;
        }
        if (type == Deflector.class) {
            return context.deflector;
        }
        if (type == RouteOptimizer.class) {
            return context.routeOptimizer;
        }
        return null;
    }
    
    RouterContext getDefaultContext() {
        return this.defaultContext;
    }
    
    /**
     * Throws IllegalArgumentException for an unregistered name. The check below compares context
     * objects by identity, so re-registering a name creates a new object, and applying that name
     * again counts as a change.
     */
    public void applyContext(final ContextHost contextHost, final String name) {
        final RouterContext routerContext = (RouterContext) this.contexts.get(name);
        if (routerContext == null) {
            throw new IllegalArgumentException();
        }
        // Only a changed context is attached and refreshed.
        if (ContextHost.getContext(contextHost) != routerContext) {
            // The new context is set before the tracker is attached, so attach sees the host
            // already holding it; refresh runs only after that.
            ContextHost.setContext(contextHost, routerContext);
            if (ContextHost.getContext(contextHost).tracker != null) {
                ContextHost.getContext(contextHost).tracker.attach(contextHost);
            }
            contextHost.refresh();
            if (NodeLabelLayouts.checksEnabled) {
                throw new IllegalArgumentException();
            }
        }
    }
    
    /**
     * Returns the same view object on every call, always showing the currently registered names.
     */
    public Set getContextNames() {
        return this.contextNames;
    }
    
    /**
     * Removing an unknown key does nothing, and a host that already applied the removed context
     * keeps its reference to it.
     */
    public void unregister(final String key) {
        this.contexts.remove(key);
    }
}
