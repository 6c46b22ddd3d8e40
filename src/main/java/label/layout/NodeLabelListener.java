package label.layout;

import label.reflect.Element;
import label.reflect.Node;

/**
 * The node labels of a translator: a layout node answers with its label copies.
 */
class NodeLabelListener extends LabelMappingBase
{
    NodeLabelListener(LabelLayoutTranslator translator, Element labels)
    {
        super(translator, labels);
    }

    public Object get(Object key)
    {
        if(key instanceof Node)
            return translator.getNodeLabels((Node)key);

        return super.get(key);
    }
}
