/*
 * Whether the global snapshot's write notifications have been hooked up for the views
 * (GlobalSnapshotManager.started): installed flips once, on the first composition set up.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SnapshotObserverState {
    public static final AtomicBoolean installed = new AtomicBoolean(false);

    private SnapshotObserverState() {
    }
}
