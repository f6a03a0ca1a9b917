/*
 * BaseFlow that carries a Cancellable scope and keeps it when withContext makes a copy with new
 * state, limit and channel options. Collection runs a CollectorCoroutine through
 * ResultUtils.runBlockingWithContext.
 */
package unnamed;

public final class ContextualFlow extends BaseFlow {
    public final Cancellable scope;

    public ContextualFlow(Cancellable scope, SuspendingHandler handler, StateChain state, int limit, ChannelOptions channelOptions) {
        super(handler, state, limit, channelOptions);
        this.scope = scope;
    }

    @Override
    public final BaseFlow withContext(StateChain state, int limit, ChannelOptions channelOptions) {
        return new ContextualFlow(scope, this.handler, state, limit, channelOptions);
    }

    @Override
    public final Object flowCollect(FlowCollector collector, Continuation2 continuation) {
        Object result = ResultUtils.runBlockingWithContext(
                new CollectorCoroutine(this, collector, null),
                continuation
        );
        // Returns the suspension marker as it is; any other result is replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
