/*
 * A shared flow with a replay cache (kotlinx.coroutines' SharedFlowImpl): values go into a ring
 * buffer m (a power-of-two array) holding p values from index o() (the head); n (= headIndex) is
 * the replay index, where a new collector starts: the last `replay` values. minIndex is the
 * lowest index a collector still has to read. Emitting never suspends: with no room the oldest
 * value is dropped (DROP_OLDEST, or SUSPEND when no collector lags), or the new one (DROP_LATEST).
 * Collectors that fall behind the head skip to it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Stores emitted values in a ring addressed by ever-growing long indices, so an index stays valid
 * when the array is reallocated. q stores under the flow's monitor, then resumes every waiting
 * collector outside it. Each collect registers a PendingRangeHandler and runs a Collect frame that
 * reads from the slot's pendingStart. Reads and drops move minIndex forward, and the values behind
 * the new head are nulled. The private helpers expect the caller to hold the monitor.
 */
public class ReplayFlow implements SlotOwner, Stream {
    public final int replay;
    public final int extraCapacity;
    public final OverflowMode overflow;
    /**
     * The length starts at 2 and only doubles, so it stays a power of two and index & (length - 1)
     * is a valid slot.
     */
    public Object[] m = new Object[2];
    public long n;
    /**
     * Only setReplayIndex writes n and headIndex, so the two always hold the same value.
     */
    public long headIndex;
    public int p;
    public long minIndex;
    private final ArrayList<PendingRangeHandler> slots = new ArrayList<>();
    private final ArrayList<CancellableContinuationImpl> waiting = new ArrayList<>();

    public ReplayFlow(int replay, int extraCapacity, OverflowMode overflow) {
        this.replay = replay;
        this.extraCapacity = extraCapacity;
        this.overflow = overflow;
    }

    /** The index of the oldest buffered value. */
    public synchronized long o() {
        return Math.min(this.minIndex, this.n);
    }

    private long bufferEnd() {
        return o() + this.p;
    }

    private Object at(long index) {
        return this.m[(int) index & (this.m.length - 1)];
    }

    private void setReplayIndex(long index) {
        this.n = index;
        this.headIndex = index;
    }

    private void dropBefore(long oldHead) {
        // Nulls the slots the head passed when it moved on from oldHead and lowers p to match.
        for (long i = oldHead; i < o(); i++) {
            this.m[(int) i & (this.m.length - 1)] = null;
            this.p--;
        }
    }

    /** Emits value without suspending (tryEmit): false when it was refused. */
    public boolean q(Object value) {
        ArrayList<CancellableContinuationImpl> toResume;
        synchronized (this) {
            int capacity = this.replay + this.extraCapacity;
            boolean collectorsLag = !this.slots.isEmpty() && this.minIndex < this.n;
            // With no buffer and no collector, the value is accepted and discarded.
            if (capacity == 0 && this.slots.isEmpty()) {
                return true;
            }
            // max(capacity, 1) lets a zero-capacity flow with collectors still hold one value.
            if (this.p >= Math.max(capacity, 1)) {
                if (this.overflow == OverflowMode.DROP_LATEST) {
                    return true;
                }
                if (this.overflow == OverflowMode.SUSPEND && collectorsLag) {
                    return false;
                }
                dropOldest();
            }
            if (this.p == this.m.length) {
                grow();
            }
            this.m[(int) bufferEnd() & (this.m.length - 1)] = value;
            this.p++;
            // Example: replay 2, no extra capacity, DROP_OLDEST, no collectors. After a and b, n
            // is 0 and p is 2. Emitting c drops a, which moves the head and n to 1, then stores c
            // at index 2 in slot 0 and sets n = max(1, 3 - 2) = 1, so the replay cache is b, c.
            long oldHead = o();
            setReplayIndex(Math.max(o(), bufferEnd() - this.replay));
            if (this.slots.isEmpty()) {
                this.minIndex = this.n;
            }
            dropBefore(oldHead);
            // The waiters are copied and the list is cleared under the monitor, and none of them
            // is resumed while the monitor is held.
            toResume = new ArrayList<>(this.waiting);
            this.waiting.clear();
        }
        for (CancellableContinuationImpl waiter : toResume) {
            waiter.resumeWith(Unit.INSTANCE);
        }
        return true;
    }

    public boolean tryEmit(Object value) {
        return q(value);
    }

    private void dropOldest() {
        long head = o();
        this.m[(int) head & (this.m.length - 1)] = null;
        this.p--;
        long newHead = head + 1;
        // minIndex, the replay index and any collector still pointing at the dropped value move
        // past it, so such a collector skips that value.
        if (this.minIndex < newHead) {
            this.minIndex = newHead;
        }
        if (this.n < newHead) {
            setReplayIndex(newHead);
        }
        for (PendingRangeHandler slot : this.slots) {
            if (slot.pendingStart >= 0 && slot.pendingStart < newHead) {
                slot.pendingStart = newHead;
            }
        }
    }

    private void grow() {
        Object[] bigger = new Object[this.m.length * 2];
        long head = o();
        for (int i = 0; i < this.p; i++) {
            // Each value moves to its index masked by the new length, because its old slot
            // depended on the old length.
            bigger[(int) (head + i) & (bigger.length - 1)] = at(head + i);
        }
        this.m = bigger;
    }

    /** The replay cache: the values a new collector gets first. */
    public synchronized java.util.List<Object> getReplayCache() {
        ArrayList<Object> cache = new ArrayList<>();
        for (long i = this.n; i < bufferEnd(); i++) {
            cache.add(at(i));
        }
        return cache;
    }

    /** A collector at index has gone: recomputes the lowest index still needed. */
    public synchronized Continuation2[] freeSlot(long index) {
        // With no positioned slot, lowest stays at bufferEnd, so the head falls back to n and only
        // values below the replay index are dropped.
        long lowest = bufferEnd();
        for (PendingRangeHandler slot : this.slots) {
            if (slot.pendingStart >= 0 && slot.pendingStart < lowest) {
                lowest = slot.pendingStart;
            }
        }
        long oldHead = o();
        this.minIndex = Math.max(lowest, o());
        dropBefore(oldHead);
        return new Continuation2[0];
    }

    /** Collects the flow: replayed values, then every new one; never returns normally. */
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        PendingRangeHandler slot = new PendingRangeHandler();
        synchronized (this) {
            slot.pendingStart = -1L;
            slot.accept(this);
            this.slots.add(slot);
        }
        return new Collect(this, slot, collector, continuation).invokeSuspend(Unit.INSTANCE);
    }

    private void release(PendingRangeHandler slot) {
        synchronized (this) {
            this.slots.remove(slot);
        }
        slot.takeResults(this);
    }

    /** The frame of one collect call. */
    private static final class Collect extends BaseNode {
        private final ReplayFlow flow;
        private final PendingRangeHandler slot;
        private final FlowCollector collector;

        Collect(ReplayFlow flow, PendingRangeHandler slot, FlowCollector collector, Continuation2 completion) {
            super(completion);
            this.flow = flow;
            this.slot = slot;
            this.collector = collector;
        }

        @Override
        public Object invokeSuspend(Object result) {
            try {
                PlatformUtils.throwIfWrapped(result);
                while (true) {
                    Coroutines.checkActive(getContext());
                    Object value;
                    synchronized (this.flow) {
                        // A pendingStart below the head, including the -1 set in collect, reads
                        // from the head, so dropped values are skipped.
                        long index = Math.max(this.slot.pendingStart, this.flow.o());
                        // Nothing is left to read, so a waiter over this frame's intercepted
                        // continuation joins the list the next emit resumes. If getResult does not
                        // report suspension, the loop tries to read again.
                        if (index >= this.flow.bufferEnd()) {
                            ResumeHandle waiter = new ResumeHandle(intercepted());
                            waiter.initCancellability();
                            this.slot.pendingRange = waiter;
                            this.flow.waiting.add(waiter);
                            Object waited = waiter.getResult();
                            if (waited == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return waited;
                            }
                            continue;
                        }
                        value = this.flow.at(index);
                        // pendingStart advances before the emit, so a resumed frame goes on to the
                        // next value instead of repeating this one.
                        this.slot.pendingStart = index + 1;
                        this.flow.freeSlotIndexMoved();
                    }
                    // emit runs outside the monitor, so emitters are not blocked while this
                    // collector handles the value. After a suspension, resuming reenters
                    // invokeSuspend at the top and continues from pendingStart.
                    if (this.collector.emit(value, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                }
            } catch (Throwable failure) {
                // Any throw from the loop unregisters the slot before rethrowing, so the slot no
                // longer holds minIndex back.
                this.flow.release(this.slot);
                throw Coroutines.sneakyThrow(failure);
            }
        }
    }

    private void freeSlotIndexMoved() {
        long lowest = bufferEnd();
        for (PendingRangeHandler slot : this.slots) {
            if (slot.pendingStart >= 0 && slot.pendingStart < lowest) {
                lowest = slot.pendingStart;
            }
        }
        long oldHead = o();
        // Example: readers at 5 and 7, n is 6, and the head is at 3. minIndex becomes max(5, 3) =
        // 5, the head becomes min(5, 6) = 5, and values 3 and 4 are nulled.
        this.minIndex = Math.max(lowest, Math.min(this.minIndex, this.n));
        dropBefore(oldHead);
    }
}
