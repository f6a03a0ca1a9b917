/*
 * Restart block of UiUtils.DrawTooltipBox: called with (composer, changed) it composes the box
 * again with the same anchor, description, state and content.
 */
package unnamed;

public final class TooltipBoxRestarter implements or0 {
    private final TooltipAnchor anchor;
    private final ComposableContent description;
    private final SyncStateHolder state;
    private final ComposableContent content;
    private final int changed;

    public TooltipBoxRestarter(TooltipAnchor anchor, ComposableContent description, SyncStateHolder state,
            ComposableContent content, int changed) {
        this.anchor = anchor;
        this.description = description;
        this.state = state;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        UiUtils.DrawTooltipBox(this.anchor, this.description, this.state, this.content, (UiComposer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
