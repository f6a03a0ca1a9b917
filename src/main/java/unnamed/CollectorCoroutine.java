/*
 * The body that collects a channel flow (kotlinx.coroutines' ChannelFlow.collect): in the scope it
 * is given, starts the flow's producer in a child coroutine sending into a channel, and emits each
 * received value to the collector until the producer is done. A failure of the collector cancels
 * the producer.
 */
package unnamed;

/**
 * A two-argument suspend lambda (scope, continuation) run as a state machine: label 0 sets up the
 * channel and producer, label 1 waits on the channel's hasNext, and label 2 waits on the
 * collector's emit.
 */
public final class CollectorCoroutine extends SuspendLambda implements Action2 {
    public final BaseFlow flow;
    public final FlowCollector collector;
    /**
     * Filled by create with the value the lambda is invoked with; invokeSuspend reads it as the
     * g00 scope whose context the producer inherits.
     */
    public Object scope;
    private MessageChannel channel;
    private ProducerCoroutine producer;
    /**
     * Set before each suspending call, so a resumed invokeSuspend knows whether r is a hasNext
     * answer (1) or an emit result (2).
     */
    private int label;

    public CollectorCoroutine(BaseFlow flow, FlowCollector collector, Continuation2 completion) {
        super(2, completion);
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each invocation gets a fresh copy, so channel, producer and label never leak between two
        // collections of the same flow.
        CollectorCoroutine copy = new CollectorCoroutine(this.flow, this.collector, (Continuation2) completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CollectorCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            Object r = result;
            if (this.label == 0) {
                // Rethrows a failure carried in the resume value before any work starts.
                PlatformUtils.throwIfWrapped(r);
                g00 scope = (g00) this.scope;
                xz context = scope.f();
                // When the flow's state is a context element, it is added to the scope's context
                // for the producer.
                if (this.flow.state instanceof xz) {
                    context = context.i((xz) this.flow.state);
                }
                this.channel = new MessageChannel(this.flow.channelCapacity());
                this.producer = new ProducerCoroutine(context, this.channel);
                SuspendingHandler handler = this.flow.handler;
                this.producer.start(j00.DEFAULT, this.producer, new BinaryOperation() {
                    @Override
                    public Object invoke(Object producerScope, Object continuation) {
                        return handler.handle((HandlerScope) producerScope, (SuspendCallback) continuation);
                    }
                });
                // The label must be 1 before hasNext suspends; otherwise resumption would repeat
                // the setup.
                this.label = 1;
                r = this.channel.hasNext(this);
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
            }
            while (true) {
                PlatformUtils.throwIfWrapped(r);
                if (this.label == 1) {
                    // False means the channel is closed and drained, so collection ends normally.
                    if (!((Boolean) r)) {
                        return Unit.INSTANCE;
                    }
                    Object value = this.channel.next();
                    // Label 2 makes the next resumption skip to hasNext rather than reading
                    // another value without asking.
                    this.label = 2;
                    r = this.collector.emit(value, this);
                    if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return r;
                    }
                    continue;
                }
                this.label = 1;
                r = this.channel.hasNext(this);
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
            }
        } catch (Throwable failure) {
            // The producer is null only when the failure came before it was built; otherwise both
            // producer and channel are cancelled so no sender outlives the collector.
            if (this.producer != null) {
                this.producer.cancel(null);
                this.channel.cancel(null);
            }
            throw Coroutines.sneakyThrow(failure);
        }
    }
}
