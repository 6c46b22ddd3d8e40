/*
 * Adapts a LabelLayoutTranslator to the untyped ElementProvider interface. Each method casts its
 * argument to Node or Edge and forwards it to the translator, so an argument of the wrong type
 * fails with ClassCastException.
 */
package label.layout;

import label.reflect.Edge;
import label.reflect.Node;

/**
 * The layouts and labels of a translator's own nodes and edges.
 */
class ProviderImpl implements ElementProvider
{
    private final LabelLayoutTranslator translator;

    ProviderImpl(LabelLayoutTranslator translator)
    {
        this.translator = translator;
    }

    public NodeLayout getNodeLayout(Object node)
    {
        return translator.getNodeLayout((Node)node);
    }

    /**
     * Same lookup as getNodeLayout: both forward to translator.getNodeLayout.
     */
    public NodeLayout getNodeLayoutFor(Object node)
    {
        return translator.getNodeLayout((Node)node);
    }

    public EdgeLayout getEdgeLayoutFor(Object edge)
    {
        return translator.getEdgeLayout((Edge)edge);
    }

    public NodeLabel[] getNodeLabels(Object node)
    {
        return translator.getNodeLabels((Node)node);
    }

    public EdgeLabel[] getEdgeLabels(Object edge)
    {
        return translator.getEdgeLabels((Edge)edge);
    }
}
