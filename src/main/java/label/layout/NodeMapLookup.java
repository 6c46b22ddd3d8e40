package label.layout;

import label.reflect.Node;
import label.reflect.NodeMap;

/**
 * Node data of a translator: a layout node is looked up by its raw key.
 */
class NodeMapLookup extends LabelMappingBase
{
    NodeMapLookup(LabelLayoutTranslator translator, NodeMap map)
    {
        super(translator, map);
    }

    Object lookup(Object key)
    {
        if(key instanceof Node)
            return LabelLayoutTranslator.nodeKeyMap(translator).get(key);

        return null;
    }
}
