/*
 * A coroutine block launched with a state and its owner, chosen by kind. Kind 14 (the only kind in
 * the tree) is AnimatorDurationScale's: it collects the shared animation-scale state and copies
 * every value into the owner's scaleHolder, for as long as the recomposer's scope runs.
 */
package unnamed;

public final class CoroutineBlock implements or0 {
    public final Object state;
    public final Object owner;
    public final int kind;

    public CoroutineBlock(Object state, Object owner, Continuation2 continuation, int kind) {
        this.state = state;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        if (this.kind != 14) {
            throw new IllegalStateException("CoroutineBlock kind " + this.kind + " is not in the tree");
        }
        final AnimatorDurationScale scale = (AnimatorDurationScale) this.owner;
        FlowCollector into = new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation2 continuation) {
                scale.scaleHolder.set(((Number) value).floatValue());
                return Unit.INSTANCE;
            }
        };
        return ((ReadOnlyState) this.state).collect(into, (Continuation2) continuation);
    }
}
