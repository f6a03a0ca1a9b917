/*
 * The composition context a compose view keeps in its view tag (compose_view_context), as
 * ViewUtils.composeContextOf reads it: a CompositionContext; ParentComposition extends it.
 */
package unnamed;

public interface ComposeContext extends CompositionContext {
}
