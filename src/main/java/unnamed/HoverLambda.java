/*
 * The tooltip anchor's hover handler in UiUtils.DrawTooltipLabel (kind 3, over the tooltip state
 * and the hover flag the box shares with its popup). Detecting hover needs suspending pointer
 * helpers this tree does not have: the handler throws when it starts.
 */
package unnamed;

public final class HoverLambda implements Lambda2 {
    public final int kind;
    public final SyncStateHolder state;
    public final MutableValue flagState;

    public HoverLambda(int kind, SyncStateHolder state, MutableValue flagState) {
        this.kind = kind;
        this.state = state;
        this.flagState = flagState;
    }

    @Override
    public Object invoke(Object pointerScope, Object continuation) {
        throw new IllegalStateException("Tooltip hover detection (kind " + this.kind + ") is not available");
    }
}
