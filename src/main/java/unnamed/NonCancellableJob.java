/*
 * Provides one shared job that is always active and cannot be cancelled. start reports that there
 * is nothing to start, child attachment and handler registration return ok1.INSTANCE without
 * storing their arguments, and cancellation requests are ignored.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements w21 {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(EqualityPolicy.KIND_ELEVEN);

    public NonCancellableJob(Resettable resettable) {
        super(resettable);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final xr attachChild(MutableJob mutableJob) {
        return ok1.INSTANCE;
    }

    @Override
    public final CancellationException getCancellationException() {
        // There is never a cancellation cause to report, so asking for one throws instead of
        // returning a value.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final y40 invokeOnCancelling(Transform transform) {
        return ok1.INSTANCE;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final Object awaitCompletion(BaseNode baseNode) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final y40 invokeOnCompletion(boolean z, boolean z2, DispatchTask dispatchTask) {
        return ok1.INSTANCE;
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
    }
}
