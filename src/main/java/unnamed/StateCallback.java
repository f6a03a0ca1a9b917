/*
 * A function of no arguments over one state (a merged lambda class, by kind). Kind 27 is
 * StorageUtilsKt.kt renderPartitionList's reader of its remembered holder state (the content's
 * layout coordinates, null until the content is placed), which the toolbar provider calls to
 * anchor the menu.
 */
package unnamed;

public final class StateCallback implements zq0 {
    public final mi1 state;
    public final int kind;

    public StateCallback(mi1 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 27) {
            throw new IllegalStateException("StateCallback kind " + this.kind);
        }
        return this.state.getValue();
    }
}
