/*
 * Runs prefetch requests in idle time (Compose's PrefetchScheduler).
 */
package unnamed;

public interface PrefetchScheduler {
    void schedule(PrefetchRequest request);
}
