/*
 * Keeps the one text-input session that is current (Compose's TextInputService and its
 * currentInputSession): a StateWriter commits value changes only while it is the current one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class WriterRegistry {
    public final AtomicReference current = new AtomicReference();

    /** Makes writer the current session and returns it. */
    public final StateWriter start(StateWriter writer) {
        this.current.set(writer);
        return writer;
    }

    /** Ends writer's session if it is still the current one. */
    public final void stop(StateWriter writer) {
        this.current.compareAndSet(writer, null);
    }
}
