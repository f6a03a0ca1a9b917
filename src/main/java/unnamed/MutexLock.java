/*
 * A mutex whose owner field is reached through ownerField (kotlinx.coroutines' MutexImpl): a
 * SuspendMutex that also records its owner in a volatile field, cleared when a waiter takes over.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class MutexLock extends SuspendMutex {
    public static final AtomicReferenceFieldUpdater<MutexLock, Object> ownerField =
            AtomicReferenceFieldUpdater.newUpdater(MutexLock.class, Object.class, "owner");

    public volatile Object owner;

    @Override
    public Object lock(Object owner, Continuation2 continuation) {
        Object result = super.lock(owner, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            ownerField.set(this, owner);
        }
        return result;
    }

    @Override
    public void unlock(Object owner) {
        ownerField.set(this, null);
        super.unlock(owner);
    }
}
