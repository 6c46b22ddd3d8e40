package physics.layout;

/**
 * Names ROOT_MAP_KEY, the key under which a node map of roots is registered.
 */
public class RootLayoutStage {
   public static final Object ROOT_MAP_KEY = "physics.layout.RootLayoutStage.ROOT_MAP_KEY";
}
