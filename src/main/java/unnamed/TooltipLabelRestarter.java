/*
 * Restart block of UiUtils.DrawTooltipLabel: called with (composer, changed) it composes the
 * tooltip's anchor content again with the same state, shared flag and content.
 */
package unnamed;

public final class TooltipLabelRestarter implements or0 {
    private final SyncStateHolder state;
    private final MutableValue flagState;
    private final ComposableContent content;
    private final int changed;

    public TooltipLabelRestarter(SyncStateHolder state, MutableValue flagState, ComposableContent content, int changed) {
        this.state = state;
        this.flagState = flagState;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiUtils.DrawTooltipLabel(this.state, this.flagState, this.content, (UiComposer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
