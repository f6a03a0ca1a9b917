/*
 * Process-wide lifecycle owner held as the single INSTANCE. getScope always returns the same
 * LifecycleTracker, and the counters, handler and dispatch task hold state for callers to drive.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycle implements ScopeProvider {
    public static final ProcessLifecycle INSTANCE;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public Handler handler;
    /**
     * The counters start at zero, while both flags start true.
     */
    public int startedCount;

    public int resumedCount;
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this, true);
    public final TaskRunner reportDispatcher = new TaskRunner(9, this);

    static {
        INSTANCE = new ProcessLifecycle();
    }

    @Override
    public LifecycleTracker getScope() {
        return this.lifecycleRegistry;
    }

}
