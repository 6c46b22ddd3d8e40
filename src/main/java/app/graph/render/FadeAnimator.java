package app.graph.render;

/**
 * Fades elements of a view in and out.
 */
class FadeAnimator
{
}
