package label.layout;

/**
 * Maps the elements of a translator onto another mapper's.
 */
class MapperImpl implements Mapper
{
    private final LabelLayoutTranslator translator;
    private final Mapper parent;

    MapperImpl(LabelLayoutTranslator translator, Mapper parent)
    {
        this.translator = translator;
        this.parent = parent;
    }
}
