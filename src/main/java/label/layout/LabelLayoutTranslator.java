/*
 * Mirrors a raw graph as layout nodes and edges for label layout: each raw node and edge gets a
 * layout element, a layout built from the provider's, and copies of its labels. Several maps tie
 * the two sides together: elementMap and the key maps link raw and layout elements both ways,
 * owner maps link each copied label to its layout element, and label-owner maps link it back to
 * the provider's label. applyLayouts writes positions, points and label placements back through
 * the provider, and pruneStale resyncs the mirror with the raw graph. The static accessors hand
 * these live maps to other classes in the package.
 */
package label.layout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import label.factory.GraphFactory;
import label.graph.LayoutBox;
import label.graph.LayoutPoint;
import label.reflect.Edge;
import label.reflect.EdgeCursor;
import label.reflect.EdgeMap;
import label.reflect.Element;
import label.reflect.Graph;
import label.reflect.LabelCollection;
import label.reflect.MapFactory;
import label.reflect.Node;
import label.reflect.NodeCursor;
import label.reflect.NodeMap;

public class LabelLayoutTranslator extends LabelLayoutGraph
{
    private NodeMap nodeLayouts;
    private EdgeMap edgeLayouts;
    private NodeMap nodeLabelArrays;
    private EdgeMap edgeLabelArrays;
    /**
     * nodeOwners and edgeOwners map each copied label to the layout node or edge that owns it;
     * createNode and createEdge fill them.
     */
    private Map nodeOwners = new HashMap();
    private Map edgeOwners = new HashMap();
    private NodeMap nodeKeys;
    /**
     * nodeLabelOwners and edgeLabelOwners map each copied label to the provider's original label,
     * which applyLayouts writes back to.
     */
    private Map nodeLabelOwners;
    private EdgeMap edgeKeys;
    private Map edgeLabelOwners;
    /**
     * elementMap maps raw node and edge keys to their layout elements, the reverse of nodeKeys and
     * edgeKeys; one map holds both kinds.
     */
    private Map elementMap;
    private Graph graph;
    private ElementProvider provider;
    
    private static final Object nodeClass;
    private static final Object edgeClass;
    
    // Remember the concrete map classes so that wrapped data can be recognized.
    static
    {
        // These maps are made only to record their concrete classes, which wrapLabelListeners
        // compares against with exact class equality.
        MapFactory factory = new MapFactory();
        NodeMap temp = factory.createNodeMap();
        nodeClass = temp.getClass();
        factory.register(temp);
        
        EdgeMap edges = factory.createEdgeMap();
        edgeClass = edges.getClass();
        factory.register(edges);
    }
    
    
    public LabelLayoutTranslator(LabelLayoutGraph providerAndGraph)
    {
        // The single argument serves as both the raw graph and the element provider.
        this(providerAndGraph, providerAndGraph);
    }
    
    public LabelLayoutTranslator(Graph graph, ElementProvider provider)
    {
        this(graph, provider, true);
    }
    
    /**
     * With wrapData false, registerListeners is skipped, so the graph's data is not wrapped and no
     * label listeners are installed.
     */
    LabelLayoutTranslator(Graph graph, ElementProvider provider, boolean wrapData)
    {
        this.graph = graph;
        this.provider = provider;
        
        nodeLayouts = createNodeMap();
        nodeLabelArrays = createNodeMap();
        edgeLayouts = createEdgeMap();
        edgeLabelArrays = createEdgeMap();
        
        nodeKeys = createNodeMap();
        edgeKeys = createEdgeMap();
        
        edgeLabelOwners = new HashMap();
        nodeLabelOwners = new HashMap();
        elementMap = new HashMap();
        
        // Nodes must come first: createEdge finds its endpoints through elementMap, which has no
        // entry for a raw node until createNode has run for it.
        createNodes(graph);
        createEdges(graph);
        
        if(wrapData)registerListeners();
    }

    private void registerListeners()
    {
        // Wrapping every data key runs first, so the label listeners set afterwards replace
        // whatever wrapper that loop installed under the two label keys; each listener gets the
        // graph's original value, not the wrapped one.
        wrapLabelListeners(graph);
        
        Element nlistener = graph.getData(LayoutStage.NODE_LABEL_KEY);
        setData(LayoutStage.NODE_LABEL_KEY, new NodeLabelListener(this, nlistener));
        
        Element elistener = graph.getData(LayoutStage.EDGE_LABEL_KEY);
        setData(LayoutStage.EDGE_LABEL_KEY, new EdgeLabelListener(this, elistener));
    }

    private void wrapLabelListeners(Graph graph)
    {
        // Each data value is wrapped by exact class for the two map classes recorded above, then
        // by LabelCollection, else by a general wrapper, and stored on this graph under the same
        // key. Every value must be non-null, since getClass is called on it.
        final Object[] keys = graph.getDataKeys();
        for(int i = 0; i < keys.length; i++)
        {
            Element value = graph.getData(keys[i]);
            
            if(value.getClass() == nodeClass)
            {
                value = new NodeMapLookup(this, (NodeMap)value);
                setData(keys[i], value);
            }
            else if(value.getClass() == edgeClass)
            {
                value = new LabelDataLookup(this, (EdgeMap)value);
                setData(keys[i], value);
            }
            else if(value instanceof LabelCollection)
            {
                value = new LabelMappingBase(this, value);
                setData(keys[i], value);
            }
            else
            {
                value = new ElementLabelMapping(this, value);
                setData(keys[i], value);
            }
            
        }
    }

    private void createEdges(Graph graph)
    {
        for(Iterator i = graph.edges(); i.hasNext(); )
        {
            Object edge = i.next();
            
            createEdge(edge);
        }
    }
    
    public Edge createEdge(Object rawKey)
    {
        // Endpoints are resolved through elementMap, so both raw endpoints must already have
        // layout nodes; a missing one reaches createEdgeLayoutFor as null.
        Edge edge = createEdgeLayoutFor
        (
            (Node)elementMap.get(graph.getSource(rawKey)),
            (Node)elementMap.get(graph.getTarget(rawKey))
        );
        edgeKeys.put(edge, rawKey);
        elementMap.put(rawKey, edge);
        edgeLayouts.put(edge, new EdgeLayoutImpl(provider.getEdgeLayoutFor(rawKey)));
        
        EdgeLabel[] rawLabels = provider.getEdgeLabels(rawKey);
        EdgeLabel[] collect = new EdgeLabel[rawLabels.length];
        // Each raw label yields a new EdgeLabelImpl with a new LayoutBox built from the raw box,
        // so layout work changes the copy; the copy is recorded against its layout edge and its
        // raw original.
        for( int i = 0; i < collect.length; i++)
        {
            EdgeLabelImpl label = new EdgeLabelImpl();
            label.setBox(new LayoutBox(rawLabels[i].getBox()));
            label.setHolder(rawLabels[i].getHolder());
            label.setModel(rawLabels[i].getModel());
            label.setPlacement(rawLabels[i].getPlacement());
            collect[i] = label;
            edgeOwners.put(collect[i], edge);
            edgeLabelOwners.put(collect[i], rawLabels[i]);
        }
        edgeLabelArrays.put(edge, collect);
        
        return edge;
    }
    
    protected GraphFactory createLayouter()
    {
        return new LayouterFactory(this);
    }

    private void createNodes(Graph graph)
    {
        for(Iterator i = graph.nodeIterator(); i.hasNext(); )
        {
            Object rawKey = i.next();
            
            createNode(rawKey);
        }
    }
    
    public Node createNode(Object rawKey)
    {
        Node node = createNodeLayoutFor();
        elementMap.put(rawKey, node);
        nodeKeys.put(node, rawKey);
        nodeLayouts.put(node, new NodeLayoutImpl(provider.getNodeLayoutFor(rawKey)));
        
        NodeLabel[] rawLabels = provider.getNodeLabels(rawKey);
        NodeLabel[] collect = new NodeLabel[rawLabels.length];
        // Node label copies take box, holder and model but, unlike edge labels, no placement.
        for( int i = 0; i < collect.length; i++)
        {
            NodeLabelImpl newLabel =  new NodeLabelImpl();
            newLabel.setBox(new LayoutBox(rawLabels[i].getBox()));
            newLabel.setHolder(rawLabels[i].getHolder());
            newLabel.setModel(rawLabels[i].getModel());
            collect[i] = newLabel;
            nodeOwners.put(collect[i], node);
            nodeLabelOwners.put(collect[i], rawLabels[i]);
        }            
        nodeLabelArrays.put(node, collect);
        
        return node;
    }

    public void pruneStale()
    {
        // Nodes are pruned first so that edges recreated in pruneEdges can find their endpoints in
        // elementMap.
        pruneNodes();
        pruneEdges();
    }
    
    private void pruneEdges()
    {
        // The live key set starts from nodeLabelOwnerKeys() and adds every raw edge of the graph;
        // layout edges whose raw key is outside it are removed.
        HashSet totalSet = new HashSet(nodeLabelOwnerKeys());
        for(Iterator i = graph.edges(); i.hasNext(); )
            totalSet.add(i.next());
        
        for(EdgeCursor c = getEdgeCursor(); c.hasNext(); c.next())
        {
            Edge edge = c.getEdge();
            Object key = getEdgeKey(edge);
            if(!totalSet.contains(key))removeEdge(edge);
        }
        
        // Any live key with no layout edge, or one detached from its graph, gets a fresh edge
        // through createEdge.
        for(Iterator i = totalSet.iterator(); i.hasNext(); )
        {
            Object edge = i.next();
            Edge layoutEdge = getEdge(edge);
            if((layoutEdge == null) || (layoutEdge.getGraph() == null))
            {
                createEdge(edge);
            }
        }
    }

    private void pruneNodes()
    {
        // The live key set is every key in elementMap plus every raw node in the graph; layout
        // nodes whose raw key is outside it are removed, and keys without an attached layout node
        // are recreated.
        HashSet totalSet = new HashSet(elementMapKeys());
        for(Iterator i = graph.nodeIterator(); i.hasNext(); )
            totalSet.add(i.next());
        
        for(NodeCursor c = getNodeCursor(); c.hasNext(); c.next())
        {
            Node node = c.getNode();
            Object key = getNodeKey(node);
            if(!totalSet.contains(key))removeNode(node);
        }
        
        for(Iterator i = totalSet.iterator(); i.hasNext(); )
        {
            Object node = i.next();
            Node layoutNode = getNode(node);
            if((layoutNode == null) || (layoutNode.getGraph() == null))
            {
                createNode(node);
            }
        }
    }
    
    /**
     * Never returns null: a node without a stored layout gets an empty NodeLayoutImpl, kept so
     * later calls see the same object.
     */
    public NodeLayout getNodeLayout(Node node)
    {
        NodeLayout layout = (NodeLayout)nodeLayouts.get(node);
        if(layout == null)
        {
            layout = new NodeLayoutImpl();
            nodeLayouts.put(node, layout);
        }
        return layout;
    }
    
    /**
     * Same lazy creation as getNodeLayout, for edges.
     */
    public EdgeLayout getEdgeLayout(Edge edge)
    {
        EdgeLayout layout = (EdgeLayout)edgeLayouts.get(edge);
        if(layout == null)
        {
            layout = new EdgeLayoutImpl();
            edgeLayouts.put(edge, layout);
        }
        return layout;
    }
    
    /**
     * Never returns null: a node with no stored labels gets an empty array, cached for later
     * calls; getEdgeLabels does the same for edges.
     */
    public NodeLabel[] getNodeLabels(Node node)
    {
        NodeLabel[] labels = (NodeLabel[])nodeLabelArrays.get(node);
        if(labels == null)
        {
            labels = new NodeLabel[0];
            nodeLabelArrays.put(node, labels);
        }
        
        return labels;
    }
    
    public EdgeLabel[] getEdgeLabels(Edge edge)
    {
        EdgeLabel[] labels = (EdgeLabel[])edgeLabelArrays.get(edge);
        if(labels == null)
        {
            labels = new EdgeLabel[0];
            edgeLabelArrays.put(edge, labels);
        }
        
        return labels;
    }
    
    public Node getNodeOwner(NodeLabel label)
    {
        return (Node)nodeOwners.get(label);
    }
    
    public Edge getEdgeOwner(EdgeLabel label)
    {
        return (Edge)edgeOwners.get(label);
    }
    
    public ElementProvider createProvider()
    {
        return new ProviderImpl(this);
    }
    
    //Copies node and edge layouts and label placements back to the provider
    public void applyLayouts()
    {
        // Only layout nodes with a raw key in nodeKeys are written back; others are skipped.
        for(NodeCursor c = getNodeCursor(); c.hasNext(); c.next())
        {
            Node node = c.getNode();
            Object raw = nodeKeys.get(node);
            if(null != raw)
            {
                NodeLayout layout = getNodeLayout(node);
                if(null != layout)
                {
                    NodeLayout rawLayout = provider.getNodeLayoutFor(raw);
                    rawLayout.setPosition(layout.getX(), layout.getY());
                    rawLayout.setSize(layout.getWidth(), layout.getHeight());
                }
                
                NodeLabel[] labels = getNodeLabels(node);
                if(null == labels)continue;
                for(int i = 0; i < labels.length; i++)
                {
                    // Each label copy finds its raw original through nodeLabelOwners; the raw
                    // label receives the copy's holder and box placement.
                    NodeLabel rawLabel = (NodeLabel)nodeLabelOwners.get(labels[i]);
                    if(null != rawLabel)
                    {
                        rawLabel.setHolder(labels[i].getHolder());
                        rawLabel.getBox().setPlacement(labels[i].getBox());
                    }
                }
            }
        }
        
        for(EdgeCursor c = getEdgeCursor(); c.hasNext(); c.next())
        {
            Edge edge = c.getEdge();
            Object raw = edgeKeys.get(edge);
            if(null != raw)
            {
                EdgeLayout layout = getEdgeLayout(edge);
                if(null != layout)
                {
                    EdgeLayout rawLayout = provider.getEdgeLayoutFor(raw);
                    rawLayout.setSource(layout.getSource());
                    rawLayout.setTarget(layout.getTarget());
                    // If the point counts differ the raw points are cleared and re-added, e.g. 3
                    // raw points against 5 layout points gives 5 addPoint calls; equal counts are
                    // overwritten in place with setPoint.
                    if(rawLayout.getPointCount() != layout.getPointCount())
                    {
                        rawLayout.clearPoints();
                        for(int i = 0; i < layout.getPointCount(); i++)
                        {
                            LayoutPoint point = layout.getPoint(i);
                            rawLayout.addPoint(point.getX(), point.getY());
                        }
                    }
                    else
                    {
                        for(int i = 0; i < layout.getPointCount(); i++)
                        {
                            LayoutPoint point = layout.getPoint(i);
                            rawLayout.setPoint(i, point.getX(), point.getY());
                        }
                    }
                }
                
                EdgeLabel[] labels = getEdgeLabels(edge);
                if(null == labels)continue;
                for(int i = 0; i < labels.length; i++)
                {
                    EdgeLabel rawLabel = (EdgeLabel)edgeLabelOwners.get(labels[i]);
                    if(null != rawLabel)
                    {
                        rawLabel.setHolder(labels[i].getHolder());
                        rawLabel.getBox().setPlacement(labels[i].getBox());
                    }
                }
            }
        }
    }
    
    /**
     * getNodeKey and getEdgeKey go from layout element to raw key; getNode and getEdge go the
     * other way through elementMap, which holds both kinds, and cast the result to the type asked
     * for.
     */
    public Object getNodeKey(Node nodeLayout)
    {
        return nodeKeys.get(nodeLayout);
    }

    public Object getEdgeKey(Edge edgeLayout)
    {
        return edgeKeys.get(edgeLayout);
    }

    public Node getNode(Object rawKey)
    {
        return (Node)elementMap.get(rawKey);
    }
    
    public Edge getEdge(Object rawKey)
    {
        return (Edge)elementMap.get(rawKey);
    }
    
    public Graph getGraph(){return graph;}
    public ElementProvider getProvider(){return provider;}
    
    protected Mapper createMapper()
    {
        return new MapperImpl(this, null);
    }
    
    /**
     * These accessors return the live internal maps themselves, so changes made by callers affect
     * this translator.
     */
    static NodeMap nodeKeyMap(LabelLayoutTranslator translator)
    {
        return translator.nodeKeys;
    }
    
    static EdgeMap edgeKeyMap(LabelLayoutTranslator translator)
    {
        return translator.edgeKeys;
    }
    
    static Map nodeLabelOwnerMap(LabelLayoutTranslator translator)
    {
        return translator.nodeLabelOwners;
    }
    
    static Map edgeLabelOwnerMap(LabelLayoutTranslator translator)
    {
        return translator.edgeLabelOwners;
    }
    
    static Map elementMapOf(LabelLayoutTranslator translator)
    {
        return translator.elementMap;
    }
    
    static ElementProvider providerOf(LabelLayoutTranslator translator)
    {
        return translator.provider;
    }
    
    static Map nodeOwnerMap(LabelLayoutTranslator translator)
    {
        return translator.nodeOwners;
    }
    
    static Map edgeOwnerMap(LabelLayoutTranslator translator)
    {
        return translator.edgeOwners;
    }
    
    static NodeMap nodeLabelArrayMap(LabelLayoutTranslator translator)
    {
        return translator.nodeLabelArrays;
    }
    
    static EdgeMap edgeLabelArrayMap(LabelLayoutTranslator translator)
    {
        return translator.edgeLabelArrays;
    }
    
}
