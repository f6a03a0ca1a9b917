/*
 * The tooltip anchor's semantics (a kr0 over the semantics receiver) in UiUtils.DrawTooltipLabel;
 * kind 1 is anchorSemantics: a long-click action labelled label that shows the tooltip (the
 * state's user-input flag) and reports it handled.
 */
package unnamed;

public final class TooltipSemanticsLambda implements kr0 {
    public final String label;
    public final UiScope scope;
    public final SyncStateHolder state;
    public final int kind;

    public TooltipSemanticsLambda(String label, UiScope scope, SyncStateHolder state, int kind) {
        this.label = label;
        this.scope = scope;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (this.kind != 1) {
            throw new IllegalStateException("TooltipSemanticsLambda kind " + this.kind);
        }
        SyncStateHolder tooltip = this.state;
        ((Event2) receiver).set(SemanticsKeys.ON_LONG_CLICK, new AccessibilityAction(this.label, new Lambda0() {
            @Override
            public Object invoke() {
                tooltip.state.second.setValue(Boolean.TRUE);
                return Boolean.TRUE;
            }
        }));
        return Unit.INSTANCE;
    }
}
