/*
 * The tooltip slot of Material's TooltipBox (RichTooltip): composes the caller's tooltip content
 * on the tooltip scope. The show/hide animation (animateTooltip over the transition) is not run:
 * the transition snaps, so the content is shown as is while the popup is up.
 */
package unnamed;

public final class TooltipContentLambda implements or0 {
    public final TransitionGroup transition;
    public final KeyedProviderA tooltip;
    public final TooltipState scope;

    public TooltipContentLambda(TransitionGroup transition, KeyedProviderA tooltip, TooltipState scope) {
        this.transition = transition;
        this.tooltip = tooltip;
        this.scope = scope;
    }

    @Override
    public Object g(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            this.tooltip.invoke(this.scope, c, Integer.valueOf(0));
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
