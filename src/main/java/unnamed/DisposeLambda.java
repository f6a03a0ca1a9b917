/*
 * An R8-merged DisposableEffect body under UiUtils' name (a kr0 taking the effect scope); kind 10
 * is DrawTooltipBox's DisposableEffect(state): on dispose the tooltip state's pending show
 * (its callback continuation) is cancelled, as TooltipState.onDispose does.
 */
package unnamed;

public final class DisposeLambda implements Lambda1 {
    public final int kind;
    public final Object target;

    public DisposeLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The effect's result: dispose() runs when the effect leaves the composition. */
    public static final class Disposal {
        private final SyncStateHolder state;

        Disposal(SyncStateHolder state) {
            this.state = state;
        }

        public void dispose() {
            bq pending = this.state.callback;
            if (pending != null) {
                pending.l(null);
            }
        }
    }

    @Override
    public Object invoke(Object effectScope) {
        if (this.kind == 10) {
            return new Disposal((SyncStateHolder) this.target);
        }
        throw new IllegalStateException("DisposeLambda kind " + this.kind);
    }
}
