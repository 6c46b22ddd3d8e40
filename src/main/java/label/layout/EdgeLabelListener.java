package label.layout;

import label.reflect.Edge;
import label.reflect.Element;

/**
 * The edge labels of a translator: a layout edge answers with its label copies.
 */
class EdgeLabelListener extends LabelMappingBase
{
    EdgeLabelListener(LabelLayoutTranslator translator, Element labels)
    {
        super(translator, labels);
    }

    public Object get(Object key)
    {
        if(key instanceof Edge)
            return translator.getEdgeLabels((Edge)key);

        return super.get(key);
    }
}
