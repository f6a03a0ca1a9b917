/*
 * What a composition hosted in a view composes under (Compose's CompositionContext): the
 * recomposer that schedules its frames and the composition locals it inherits (null at a window's
 * root). Recomposer is one; a composer's currentCompositionContext() is another (sub-compositions).
 */
package unnamed;

public interface ParentComposition extends ComposeContext, hs0 {
    Recomposer getRecomposer();

    /** The locals map the child composition starts from; null for none. */
    Object getLocals();
}
