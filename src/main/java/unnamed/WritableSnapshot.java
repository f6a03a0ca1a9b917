/*
 * A snapshot writes may be made in (the kind a new nested snapshot may be built over). Over the
 * one global Snapshot every write goes straight to the global state; this is the type the layout
 * observer tests the thread's snapshot against.
 */
package unnamed;

public abstract class WritableSnapshot extends StateSnapshot {
}
