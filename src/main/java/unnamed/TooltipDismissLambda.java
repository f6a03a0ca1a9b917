/*
 * The tooltip popup's onDismissRequest (a Lambda0) in UiUtils.DrawTooltipDescription; kind 2: when
 * the tooltip is showing it is dismissed (both of the state's flags cleared) and the flag the box
 * shares with its anchor (hovering) is cleared.
 */
package unnamed;

public final class TooltipDismissLambda implements Lambda0 {
    public final SyncStateHolder state;
    public final UiScope scope;
    public final MutableValue flagState;
    public final int kind;

    public TooltipDismissLambda(SyncStateHolder state, UiScope scope, MutableValue flagState, int kind) {
        this.state = state;
        this.scope = scope;
        this.flagState = flagState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 2) {
            throw new IllegalStateException("TooltipDismissLambda kind " + this.kind);
        }
        if (this.state.isVisible()) {
            this.state.state.first.setValue(Boolean.FALSE);
            this.state.reset();
        }
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
