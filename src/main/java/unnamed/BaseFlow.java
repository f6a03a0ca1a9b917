/*
 * A flow whose values a producer block sends into a channel (kotlinx.coroutines' ChannelFlow):
 * handler is the block, state the context it runs in, limit the buffer capacity (-1 conflated,
 * -2/-3 the default buffer, 0 rendezvous) and channelOptions the overflow policy. Collecting runs
 * the producer in a child coroutine and hands each value to the collector.
 */
package unnamed;

public abstract class BaseFlow implements Stream {
    public static final int DEFAULT_BUFFER = 64;

    public final SuspendingHandler handler;
    public final StateChain state;
    public final int limit;
    public final ChannelOptions channelOptions;

    public BaseFlow(SuspendingHandler handler, StateChain state, int limit, ChannelOptions channelOptions) {
        this.handler = handler;
        this.state = state;
        this.limit = limit;
        this.channelOptions = channelOptions;
    }

    /** A copy of this flow with another context, capacity and overflow policy. */
    public abstract BaseFlow withContext(StateChain state, int limit, ChannelOptions channelOptions);

    /** Collects this flow into collector. */
    public abstract Object flowCollect(FlowCollector collector, Continuation2 continuation);

    public Object collect(Object collector, Continuation2 continuation) {
        return flowCollect((FlowCollector) collector, continuation);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        return flowCollect(collector, continuation);
    }

    /** The capacity of the channel between the producer and the collector. */
    public int channelCapacity() {
        if (this.limit == -1 || (this.channelOptions != null && this.channelOptions != ChannelOptions.SUSPEND && this.limit <= 1)) {
            return MessageChannel.CONFLATED;
        }
        return this.limit < 0 ? DEFAULT_BUFFER : this.limit;
    }
}
