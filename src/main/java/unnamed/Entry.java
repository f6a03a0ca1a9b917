/*
 * A mutable state flow: one current value that readers take with getValue and writers replace.
 * The two-argument update (Kotlin's updateState(expected, new), called i, set, post, setValue or
 * updateState by the files) replaces the value only when expected is null or equals the current
 * value, leaves an equal value alone, and otherwise bumps the version and wakes waiting readers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public class Entry implements StateFlow, MutableFlow {
    private Object value;
    private long version;
    private final ArrayList<Object> waiters = new ArrayList<>();

    public Entry(Object initial) {
        this.value = initial;
    }

    public synchronized Object getValue() {
        return this.value;
    }

    /** Replaces the value unconditionally. */
    public void setValue(Object newValue) {
        updateState(null, newValue);
    }

    /** setValue under the name some files use. */
    public void set(Object newValue) {
        updateState(null, newValue);
    }

    /**
     * Replaces the value with newValue if expected is null or equals the current value; true
     * unless that expectation failed.
     */
    public synchronized boolean updateState(Object expected, Object newValue) {
        Object current = this.value;
        if (expected != null && !Objects.equals(current, expected)) {
            return false;
        }
        if (Objects.equals(current, newValue)) {
            return true;
        }
        this.value = newValue;
        this.version++;
        notifyAll();
        wakeWaiters();
        return true;
    }

    /** Resumes the suspended collectors and runs the listeners (outside the lock when called). */
    private void wakeWaiters() {
        if (this.waiters.isEmpty()) {
            return;
        }
        ArrayList<Object> woken = new ArrayList<>(this.waiters);
        this.waiters.clear();
        for (Object waiter : woken) {
            if (waiter instanceof CancellableContinuationImpl) {
                ((CancellableContinuationImpl) waiter).resumeWith(Unit.INSTANCE);
            } else {
                // A listener stays registered until removed.
                this.waiters.add(waiter);
                ((Runnable) waiter).run();
            }
        }
    }

    /** Runs listener after every change of the value, until removeListener. */
    public synchronized void addListener(Runnable listener) {
        this.waiters.add(listener);
    }

    public synchronized void removeListener(Runnable listener) {
        this.waiters.remove(listener);
    }

    /** The number of changes so far. */
    public synchronized long getVersion() {
        return this.version;
    }

    /**
     * Collects the flow (StateFlow.collect): emits the current value, then every new value, to
     * collector, until the collecting coroutine is cancelled; never returns normally. Values that
     * change faster than the collector takes them are conflated.
     */
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        return new Collect(this, collector, continuation).invokeSuspend(Unit.INSTANCE);
    }

    /** The frame of one collect call: emit what is new, else wait for the next change. */
    private static final class Collect extends BaseNode {
        private final Entry flow;
        private final FlowCollector collector;
        private long seen = -1;
        private boolean started;

        Collect(Entry flow, FlowCollector collector, Continuation2 completion) {
            super(completion);
            this.flow = flow;
            this.collector = collector;
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (this.started) {
                PlatformUtils.throwIfWrapped(result);
            }
            this.started = true;
            while (true) {
                Coroutines.checkActive(getContext());
                Object value;
                long version;
                synchronized (this.flow) {
                    version = this.flow.version;
                    value = this.flow.value;
                    if (version == this.seen) {
                        ResumableContinuation waiter = new ResumableContinuation(1, intercepted());
                        waiter.initCancellability();
                        this.flow.waiters.add(waiter);
                        Object waited = waiter.getResult();
                        if (waited == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return waited;
                        }
                        continue;
                    }
                }
                this.seen = version;
                if (this.collector.emit(value, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        }
    }

    public boolean i(Object expected, Object newValue) {
        return updateState(expected, newValue);
    }

    public boolean set(Object expected, Object newValue) {
        return updateState(expected, newValue);
    }

    public boolean post(Object expected, Object newValue) {
        return updateState(expected, newValue);
    }

    public boolean setValue(Object expected, Object newValue) {
        return updateState(expected, newValue);
    }

    /**
     * updateState under the name ReconnectTask (MutableStateFlow.compareAndSet) and the convert
     * dialog's close use: a real null expected replaces unconditionally, as updateState does;
     * otherwise the value is replaced only while it equals expected, where ByteWriter.nullMarker
     * stands for null on either side. True unless that expectation failed.
     */
    public boolean compareAndSet(Object expected, Object newValue) {
        Object update = newValue == ByteWriter.nullMarker ? null : newValue;
        if (expected == ByteWriter.nullMarker) {
            synchronized (this) {
                if (this.value != null) {
                    return false;
                }
                return updateState(null, update);
            }
        }
        return updateState(expected, update);
    }

    @Override
    public String toString() {
        return "MutableStateFlow(value=" + getValue() + ")";
    }
}
