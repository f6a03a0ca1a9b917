/*
 * The coroutine a channel flow's producer block runs in (kotlinx.coroutines' ProducerCoroutine):
 * its scope sends into channel; when it completes, the channel is closed (with the failure, if
 * it failed).
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ProducerCoroutine extends CoroutineBase implements ValueCollector {
    public final MessageChannel channel;

    public ProducerCoroutine(CoroutineContext context, MessageChannel channel) {
        super(context, true);
        this.channel = channel;
        addHandler(false, true, new a31() {
            @Override
            public void invoke(Throwable cause) {
                channel.close(cause instanceof CancellationException ? null : cause);
            }
        });
    }

    /** Sends value to the collector, suspending while the buffer is full. */
    public Object send(Object value, Continuation2 continuation) {
        return this.channel.send(value, continuation);
    }

    public boolean trySend(Object value) {
        return this.channel.trySend(value);
    }
}
