/*
 * Compose's CompositionContext under its letter name (what rememberCompositionContext, g21.K,
 * returns for a sub-composition such as a dialog's): ParentComposition extends it.
 */
package unnamed;

public interface hs0 {
}
