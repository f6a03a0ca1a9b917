/*
 * Stands in for a cancellable call on behalf of a mutex waiter. Resumption, context, completion,
 * segment handling and cancellation go straight to the delegate. The one addition is in tryResume:
 * an unlock-on-cancel handler is attached, and the lock's owner field is cleared when the resume
 * succeeds.
 */
package unnamed;

public final class DelegatingContinuation implements CancellationWaiter {
    public final CancellableCall delegate;
    public final MutexLock owner;

    public DelegatingContinuation(MutexLock owner, CancellableCall delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void resumeWith(Object value) {
        this.delegate.resumeWith(value);
    }

    @Override
    public final void handle(WaitSegment segment, int index) {
        this.delegate.handle(segment, index);
    }

    @Override
    public final CallContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void complete(Object token) {
        this.delegate.complete(token);
    }

    @Override
    public final AcknowledgeParams tryResume(Object value, CancelHandler handler) {
        // The handler passed in is not used; a handler tied to the owning lock and this wrapper is
        // attached in its place.
        UnlockOnCancel resumeMode = new UnlockOnCancel(this.owner, this);
        AcknowledgeParams token = this.delegate.tryResumeWithHandler((Unit) value, resumeMode);
        // A non-null token means the delegate accepted the resume, and only then is the owner
        // field on the lock cleared.
        if (token != null) {
            MutexLock.ownerField.set(this.owner, null);
        }
        return token;
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return this.delegate.cancel(cause);
    }
}
