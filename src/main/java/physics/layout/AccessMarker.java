package physics.layout;

/**
 * Marks the constructors meant for this package's own subclasses.
 */
final class AccessMarker {
}
