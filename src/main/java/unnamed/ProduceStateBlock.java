/*
 * produceState's LaunchedEffect block as StorageUtilsKt.kt's rememberStateHolder builds it
 * (producer, state, completion, kind 0): run as the effect's task, it calls the producer with a
 * ProduceScope holding the state, which is S2's if2 (kind 1) under this name.
 */
package unnamed;

public final class ProduceStateBlock implements or0 {
    public final or0 producer;
    public final Object state;
    public final int kind;

    public ProduceStateBlock(or0 producer, Object state, Continuation2 completion, int kind) {
        this.producer = producer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object completion) {
        if (this.kind != 0) {
            throw new IllegalStateException("ProduceStateBlock kind " + this.kind);
        }
        return new if2(this.producer, this.state, null, 1).g(scope, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return g(scope, completion);
    }
}
