package label.layout;

import label.reflect.Element;

/**
 * Graph data of a translator: answers a key with the wrapped data's value for lookup(key).
 */
class LabelMappingBase implements Element
{
    final LabelLayoutTranslator translator;
    private final Element base;

    LabelMappingBase(LabelLayoutTranslator translator, Element base)
    {
        this.translator = translator;
        this.base = base;
    }

    /**
     * The key the wrapped data is asked with; here the key itself.
     */
    Object lookup(Object key)
    {
        return key;
    }

    public Object get(Object key)
    {
        return base == null ? null : base.get(lookup(key));
    }

    public boolean getBool(Object key)
    {
        return base != null && base.getBool(lookup(key));
    }

    public double getDouble(Object key)
    {
        return base == null ? 0 : base.getDouble(lookup(key));
    }
}
