/*
 * A frame clock that broadcasts each frame to its waiters under its letter name (Compose's
 * BroadcastFrameClock): a holds the waiting continuations, guarded by the lock c; a cancelled
 * wait is taken off a (ActionWrapper kind 7).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class uj {
    public final List a = new ArrayList();
    public final Object c = new Object();
    /** The prefetch scheduler the lazy list's prefetch requests go to (a PrefetchScheduler). */
    public Object scheduler;
}
