/*
 * The handler a mutex waiter resumes with: if the waiter is cancelled after it was handed the
 * lock, the lock is released again for the next waiter.
 */
package unnamed;

public final class UnlockOnCancel implements Transform {
    public final MutexLock lock;
    public final Object waiter;

    public UnlockOnCancel(MutexLock lock, Object waiter) {
        this.lock = lock;
        this.waiter = waiter;
    }

    @Override
    public Object invoke(Object cause) {
        this.lock.unlock(null);
        return Unit.INSTANCE;
    }
}
