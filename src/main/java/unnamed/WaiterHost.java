/*
 * Something waiters register with; a waiter whose wait ends or is cancelled is detached again
 * (ContinuationTask kind 9).
 */
package unnamed;

import java.util.ArrayList;

public class WaiterHost {
    /** The registered waiters, in registration order. */
    public static final class Waiters {
        private final ArrayList<Waiter> list = new ArrayList<>();

        public synchronized void attach(Waiter waiter) {
            this.list.add(waiter);
        }

        public synchronized boolean detach(Waiter waiter) {
            return this.list.remove(waiter);
        }

        public synchronized int size() {
            return this.list.size();
        }
    }

    public final Waiters waiters = new Waiters();
}
