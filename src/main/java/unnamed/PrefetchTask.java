/*
 * A queued prefetch request with its priority (1 high, 0 normal), as the handler scheduler keeps
 * them.
 */
package unnamed;

public final class PrefetchTask {
    public final int priority;
    public final PrefetchRequest request;

    public PrefetchTask(int priority, PrefetchRequest request) {
        this.priority = priority;
        this.request = request;
    }
}
