package physics.layout;

/**
 * The registry that a scene hands out; it holds nothing.
 */
final class SceneRegistry {
}
