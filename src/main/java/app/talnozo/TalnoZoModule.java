package app.talnozo;

/**
 * A layout module that runs on a view graph.
 */
public abstract class TalnoZoModule {
}
