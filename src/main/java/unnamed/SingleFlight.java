/*
 * A per-instance pair of an atomic slot, starting null, and a suspend mutex. runExclusive gives
 * the instance and the transform to an ExclusiveBlock and runs it through
 * VolumeUtils.runBlockingWithContext with the caller's continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class SingleFlight {
    public final AtomicReference current;
    public final SuspendMutex mutex;

    public SingleFlight() {
        this.current = new AtomicReference(null);
        this.mutex = new SuspendMutex();
    }

    public static final Object runExclusive(SingleFlight singleFlight, Transform transform, Continuation2 continuation2) {
        // A null instance throws NullPointerException here, before any work starts.
        singleFlight.getClass();
        return VolumeUtils.runBlockingWithContext(new ExclusiveBlock(singleFlight, transform, null), continuation2);
    }
}
