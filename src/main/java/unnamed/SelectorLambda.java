/*
 * One-argument lambdas by kind (R8-merged): 25 is the global write observer the view host installs
 * (GlobalSnapshotManager): the first write since the last apply signals the channel, whose drain
 * task then applies the snapshot.
 */
package unnamed;

public final class SelectorLambda implements Transform {
    public final int kind;
    public final Object target;

    public SelectorLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object state) {
        switch (this.kind) {
            case 25:
                if (!SnapshotKt.pending) {
                    SnapshotKt.pending = true;
                    ((MessageChannel) this.target).trySend(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown SelectorLambda kind " + this.kind);
        }
    }
}
