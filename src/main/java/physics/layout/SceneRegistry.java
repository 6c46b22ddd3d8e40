package physics.layout;

/**
 * The scene's record of the sessions it ran in.
 */
final class SceneRegistry {
}
