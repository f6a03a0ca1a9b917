/*
 * A deferred action picked by kind. 1: the back dispatcher's fallback, run when no enabled back
 * callback takes a back press (the registry's component callback, the activity's own back
 * handling). 2: the handle of a listener added to the snapshot apply observers (Snapshots): run
 * or dispose removes it, building a new list under the snapshot lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                Runnable fallback = ((BackCallbackRegistry) this.target).callback;
                if (fallback != null) {
                    fallback.run();
                }
                return;
            }
            case 2:
                synchronized (Snapshots.lock) {
                    List remaining = new ArrayList(Snapshots.applyObservers);
                    remaining.remove(this.target);
                    Snapshots.applyObservers = remaining;
                }
                return;
            default:
                throw new IllegalStateException("CleanupTask kind " + this.kind);
        }
    }

    public void dispose() {
        run();
    }
}
