/*
 * The tooltip anchor's pointer handlers in UiUtils.DrawTooltipLabel (TooltipBox's handleGestures
 * over the tooltip state): kind 0 shows the tooltip on a long press, kind 1 on hover. Detecting
 * them needs the suspending gesture helpers (awaitEachGesture, awaitFirstDown, withTimeout on the
 * pointer scope) that this tree does not have: the handler throws when it starts.
 */
package unnamed;

public final class TooltipPointerLambda implements Lambda2 {
    public final SyncStateHolder state;
    public final int kind;

    public TooltipPointerLambda(SyncStateHolder state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new IllegalStateException("Tooltip gesture detection (kind " + this.kind + ") is not available");
    }
}
