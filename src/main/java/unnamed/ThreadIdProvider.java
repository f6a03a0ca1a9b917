/*
 * The id of the calling thread (the layout observer's owning-thread check).
 */
package unnamed;

public final class ThreadIdProvider {
    private ThreadIdProvider() {
    }

    @SuppressWarnings("deprecation")
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
