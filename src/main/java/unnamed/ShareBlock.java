/*
 * The body of stateIn's sharing coroutine (kotlinx launchSharing): collects upstream and sets each
 * value into state. Started as a block (receiver, continuation) by CoroutineBase.start. The start
 * strategy is kept; every strategy collects from the start (see StartStrategy). initialValue is the
 * value state was seeded with.
 */
package unnamed;

public final class ShareBlock implements BinaryOperation {
    public final StartStrategy start;
    public final Stream upstream;
    public final Entry state;
    public final Object initialValue;
    public final int kind;

    public ShareBlock(StartStrategy start, Stream upstream, Entry state, Object initialValue, Continuation continuation, int kind) {
        this.start = start;
        this.upstream = upstream;
        this.state = state;
        this.initialValue = initialValue;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        FlowCollector into = new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation2 continuation) {
                state.setValue(value);
                return Unit.INSTANCE;
            }
        };
        return upstream.collect(into, (Continuation2) continuation);
    }
}
