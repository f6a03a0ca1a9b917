/*
 * Completes a CompleterFuture from outside. set stores the value into the completer's future with
 * a compare-and-set, wakes its waiters, then drops its references. If this object is finalized
 * while that future is still pending, the future fails with a GcException naming the tag, so its
 * waiters are not left waiting. The fallback then completes with null unless set was ever called.
 */
package unnamed;

public final class SettableFuture {

    public Object tag;
    public Completer completer;
    public FallbackFuture fallback;
    public boolean setCalled;

    public final void set(Object obj) {
        this.setCalled = true;
        Completer completer = this.completer;
        if (completer != null) {
            CompleterFuture completerFuture = completer.future;
            completerFuture.getClass();
            // A null value is stored as the sentinel, because to the compare-and-set an empty slot
            // means not yet complete.
            if (obj == null) {
                obj = AtomicHolder2.NULL_SENTINEL;
            }
            if (AtomicHolder2.UPDATER.compareAndSet(completerFuture, null, obj)) {
                AtomicHolder2.releaseWaiters(completerFuture);
                this.tag = null;
                this.completer = null;
                this.fallback = null;
            }
        }
    }

    @Override
    public final void finalize() {
        Completer completer = this.completer;
        if (completer != null) {
            AtomicHolder2 atomicHolder2 = completer.future;
            if (!atomicHolder2.isDone()) {
                GcException gcException = new GcException("The completer object was garbage collected - this future would otherwise never complete. The tag was: "
                        .concat(String.valueOf(this.tag)), 1);
                FailureHolder failureHolder = new FailureHolder(gcException);
                if (AtomicHolder2.UPDATER.compareAndSet(atomicHolder2, null, failureHolder)) {
                    AtomicHolder2.releaseWaiters(atomicHolder2);
                }
            }
        }
        if (!this.setCalled) {
            FallbackFuture fallbackFuture = this.fallback;
            if (fallbackFuture != null) {
                fallbackFuture.complete(null);
            }
        }
    }
}
