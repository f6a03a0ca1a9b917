/*
 * Decides whether a piece of composed text is handed to a shared background executor, and submits
 * a ComposeRunnable when it is. scheduleComposition takes the executor from the composer. It
 * submits only for texts of 8 to 999 characters on a device with at least four processors, as
 * isParallelEligible decides.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class ComposeParallelism {
    public static final ExecutorWrapper executor;

    static {
        ThreadPoolFactory threadPoolFactory = new ThreadPoolFactory(15);
        executor = new ExecutorWrapper(threadPoolFactory);
    }

    public static final void scheduleComposition(ComposeText composeText, wn2 params, ReusableScope reusableScope, List list, boolean flag, js0 composer) {
        Executor executor = (Executor) composer.j(ComposeParallelism.executor);
        if (executor != null && ComposeParallelism.isParallelEligible(composeText.g.length())) {
            int compositeKey = 315439796;
            composer.V(compositeKey);
            t41 localValue = (t41) composer.j(CompositionKeys.n);
            LocalOwner localOwner = (LocalOwner) composer.j(CompositionKeys.h);

            // A RejectedExecutionException is swallowed. A full or shut-down executor just skips
            // the background work and composition carries on.
            try {
                executor.execute(new ComposeRunnable(params, localValue, list, composeText, localOwner, reusableScope, flag));
            } catch (RejectedExecutionException rejectedExecutionException) {
                // Ignore
            }

            composer.p(false);
            return;
        }

        int compositeKey = 317137883;
        composer.V(compositeKey);
        composer.p(false);
    }

    public static Boolean cachedMultiCore;
    public static final boolean isParallelEligible(int length) {
        // Examples: 7 or 1000 characters return false at once, while 500 characters return true on
        // an eight-core device.
        if (length < 8 || length >= 1000) {
            return false;
        }

        // The processor count is read once and cached in cachedMultiCore for all later calls.
        if (cachedMultiCore == null) {
            Runtime runtime = Runtime.getRuntime();
            int availableProcessors = runtime.availableProcessors();

            boolean multiCore = availableProcessors >= 4;
            cachedMultiCore = Boolean.valueOf(multiCore);
        }

        Boolean cached = cachedMultiCore;
        cached.getClass();
        boolean isMultiCore = cached.booleanValue();

        return isMultiCore;
    }
}
