/*
 * Adapts an IntConsumer and a fixed int into a Runnable, so run passes that same value to the
 * consumer on every call.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IntConsumerTask implements Runnable {
    public final IntConsumer consumer;
    public final int value;

    public IntConsumerTask(IntConsumer intConsumer, int i) {
        this.consumer = intConsumer;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.consumer.accept(this.value);
    }
}
