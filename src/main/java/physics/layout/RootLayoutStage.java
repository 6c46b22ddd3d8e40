package physics.layout;

/**
 * A stage that keeps a node map of roots under ROOT_MAP_KEY while it runs.
 */
public class RootLayoutStage {
   public static final Object ROOT_MAP_KEY = "physics.layout.RootLayoutStage.ROOT_MAP_KEY";
}
