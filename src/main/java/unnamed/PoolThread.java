/*
 * A worker thread of the shared thread pools (WrappingThreadFactory makes them): a daemon thread running the pool's runnable.
 */
package unnamed;

public final class PoolThread extends Thread {
    public PoolThread(Runnable runnable) {
        super(runnable, "ntfsforge-pool");
        setDaemon(true);
    }
}
