/*
 * Serves an edge map's data by Edge key from the translator's edge-key map, giving the raw key for
 * a layout edge; any other key gives null.
 */
package label.layout;

import label.reflect.Edge;
import label.reflect.EdgeMap;

class LabelDataLookup extends LabelMappingBase 
{
    LabelDataLookup(LabelLayoutTranslator translator, EdgeMap map) 
    {
        super(translator, map);
    }
    
    Object lookup(Object key)
    {
        if(key instanceof Edge)
            return LabelLayoutTranslator.edgeKeyMap(translator).get(key);
        
        return null;
    }
}
