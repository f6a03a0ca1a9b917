/*
 * The global snapshot's write hooks as the view host sees them (Compose's SnapshotKt): lock guards
 * listeners, the global write observers (one-argument functions told of each written state);
 * advance applies the global snapshot (sendApplyNotifications). This runtime's Snapshot (E) has no
 * pending global changes: a write is applied and its apply observers are told at once, so advance
 * has nothing left to apply and only clears the pending flag the write observer sets.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SnapshotKt {
    public static final Object lock = Snapshot.LOCK;
    public static volatile List listeners = Collections.emptyList();
    public static volatile boolean pending;

    private SnapshotKt() {
    }

    public static void advance() {
        pending = false;
    }

    /** Tells the global write observers that state was written. */
    public static void notifyWrite(Object state) {
        List current = listeners;
        for (Object listener : current) {
            FunctionCalls.call(listener, state);
        }
    }
}
