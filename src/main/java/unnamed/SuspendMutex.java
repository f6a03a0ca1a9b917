/*
 * A coroutine mutex (kotlinx.coroutines' Mutex): lock suspends until the mutex is free; unlock
 * hands it to the longest-waiting coroutine that is still waiting. Not reentrant; owner, when
 * given, is checked on unlock.
 */
package unnamed;

import java.util.ArrayDeque;

public class SuspendMutex {
    private boolean locked;
    private Object owner;
    private final ArrayDeque<Object[]> waiters = new ArrayDeque<>();

    public synchronized boolean isLocked() {
        return this.locked;
    }

    /** Takes the mutex if it is free. */
    public synchronized boolean tryLock(Object owner) {
        if (this.locked) {
            return false;
        }
        this.locked = true;
        this.owner = owner;
        return true;
    }

    /** Takes the mutex, suspending until it is free: Unit or COROUTINE_SUSPENDED. */
    public Object lock(Object owner, Continuation2 continuation) {
        ResumableContinuation waiter;
        synchronized (this) {
            if (!this.locked) {
                this.locked = true;
                this.owner = owner;
                return Unit.INSTANCE;
            }
            waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
            this.waiters.add(new Object[]{waiter, owner});
        }
        waiter.initCancellability();
        return waiter.getResult();
    }

    /** Releases the mutex; the next waiting coroutine, if any, gets it. */
    public void unlock(Object owner) {
        while (true) {
            CancellableContinuationImpl next;
            AcknowledgeParams token;
            synchronized (this) {
                if (!this.locked) {
                    throw new IllegalStateException("This mutex is not locked");
                }
                if (owner != null && this.owner != owner) {
                    throw new IllegalStateException("This mutex is locked by " + this.owner + ", but " + owner + " is expected");
                }
                Object[] waiting = this.waiters.poll();
                if (waiting == null) {
                    this.locked = false;
                    this.owner = null;
                    return;
                }
                next = (CancellableContinuationImpl) waiting[0];
                token = next.tryResume(Unit.INSTANCE);
                if (token == null) {
                    // That waiter was cancelled: try the next one.
                    continue;
                }
                this.owner = waiting[1];
            }
            next.completeResume(token);
            return;
        }
    }

    public void unlock() {
        unlock(null);
    }
}
