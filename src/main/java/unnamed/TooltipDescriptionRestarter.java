/*
 * Restart block of UiUtils.DrawTooltipDescription: called with (composer, changed) it composes the
 * tooltip popup again with the same arguments.
 */
package unnamed;

/**
 * Captures the seven arguments of one DrawTooltipDescription call so that the composer can replay
 * exactly that call when it invokes this block; the second argument of invoke is never read.
 */
public final class TooltipDescriptionRestarter implements or0 {
    private final TooltipAnchor anchor;
    private final SyncStateHolder state;
    private final UiScope scope;
    private final boolean focusable;
    private final MutableValue flagState;
    private final ComposableContent description;
    private final int changed;

    public TooltipDescriptionRestarter(TooltipAnchor anchor, SyncStateHolder state, UiScope scope, boolean focusable,
            MutableValue flagState, ComposableContent description, int changed) {
        this.anchor = anchor;
        this.state = state;
        this.scope = scope;
        this.focusable = focusable;
        this.flagState = flagState;
        this.description = description;
        // changed is the flags word of the original call, kept unchanged until invoke rebuilds the
        // flags from it.
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The replay uses the stored flags with bit 0 set, passed through
        // RecomposeScope.updateChangedFlags.
        UiUtils.DrawTooltipDescription(this.anchor, this.state, this.scope, this.focusable, this.flagState,
                this.description, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
