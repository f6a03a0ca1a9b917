/*
 * The tooltip anchor's press handler in UiUtils.DrawTooltipLabel (kind 5, over the remembered
 * scope and the tooltip state). Detecting the press needs suspending gesture helpers this tree
 * does not have: the handler throws when it starts.
 */
package unnamed;

public final class PressLambda implements Lambda2 {
    public final int kind;
    public final UiScope scope;
    public final SyncStateHolder state;

    public PressLambda(int kind, UiScope scope, SyncStateHolder state) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke(Object pointerScope, Object continuation) {
        throw new IllegalStateException("Tooltip press detection (kind " + this.kind + ") is not available");
    }
}
