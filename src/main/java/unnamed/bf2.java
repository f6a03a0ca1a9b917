/*
 * The snapshot globals (Snapshots) under their letter names: c the lock, a the empty read
 * observer, e(observer) advances the global snapshot.
 */
package unnamed;

public final class bf2 extends Snapshots {
    public static final Object c = Snapshots.lock;
    public static final UnaryFunction a = Snapshots.emptyObserver;

    private bf2() {
    }

    public static void e(Object readObserver) {
        Snapshots.advanceGlobalSnapshot(readObserver);
    }
}
