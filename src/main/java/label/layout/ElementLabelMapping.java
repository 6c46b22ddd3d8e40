package label.layout;

import label.reflect.Edge;
import label.reflect.Element;
import label.reflect.Node;

/**
 * Any other data of a translator: layout nodes and edges are looked up by their raw keys, other
 * keys as they are.
 */
class ElementLabelMapping extends LabelMappingBase
{
    ElementLabelMapping(LabelLayoutTranslator translator, Element base)
    {
        super(translator, base);
    }

    Object lookup(Object key)
    {
        if(key instanceof Node && LabelLayoutTranslator.nodeKeyMap(translator).get(key) != null)
            return LabelLayoutTranslator.nodeKeyMap(translator).get(key);
        if(key instanceof Edge && LabelLayoutTranslator.edgeKeyMap(translator).get(key) != null)
            return LabelLayoutTranslator.edgeKeyMap(translator).get(key);

        return key;
    }
}
