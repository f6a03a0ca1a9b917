/*
 * Compose's CompositionContext as a type name: the parent a composition composes under.
 * ParentComposition (what Recomposer and a composer's currentCompositionContext() are) extends it,
 * through ComposeContext.
 */
package unnamed;

public interface CompositionContext {
}
