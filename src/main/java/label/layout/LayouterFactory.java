package label.layout;

import label.factory.GraphFactory;

/**
 * Creates the graphs a layouter works on for a translator.
 */
class LayouterFactory implements GraphFactory
{
    private final LabelLayoutTranslator translator;

    LayouterFactory(LabelLayoutTranslator translator)
    {
        this.translator = translator;
    }
}
