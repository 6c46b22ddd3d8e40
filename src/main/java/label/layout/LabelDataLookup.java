package label.layout;

import label.reflect.Edge;
import label.reflect.EdgeMap;

class LabelDataLookup extends LabelMappingBase 
{
    private final LabelLayoutTranslator this$0;
    
    LabelDataLookup(LabelLayoutTranslator translator, EdgeMap map) 
    {
        super(translator, map);
        
        this$0 = translator;
    }
    
    /**
     * Maps a layout edge to its raw key through the translator. Anything else, including null,
     * yields null.
     */
    Object lookup(Object map)
    {
        if(map instanceof Edge)
            return LabelLayoutTranslator.edgeKeyMap(this$0).get(map);
        
        return null;
    }
}
