/*
 * A sequence that may be iterated only once (Kotlin's constrainOnce).
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Iterable<Object> {
    /**
     * Holds the source until the first iterator() call, and null after it.
     */
    private final AtomicReference<Iterable<Object>> source;

    public OnceSequence(Iterable<Object> source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator<Object> iterator() {
        // Takes the source and leaves null in one atomic step, so only the first iterator() call,
        // even across threads, gets it; every later call sees null and throws.
        Iterable<Object> sequence = this.source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
