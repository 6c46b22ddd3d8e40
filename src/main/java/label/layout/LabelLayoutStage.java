package label.layout;

/**
 * A stage that runs after an optional stage of its own.
 */
public abstract class LabelLayoutStage implements LayoutStage
{
    private LayoutStage stage;

    public LayoutStage getStage()
    {
        return stage;
    }

    public void setStage(LayoutStage stage)
    {
        this.stage = stage;
    }
}
