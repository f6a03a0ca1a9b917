/*
 * A mutable state flow: one current value that readers take with getValue and writers replace.
 * The two-argument update (Kotlin's updateState(expected, new), called i, set, post, setValue or
 * updateState by the files) replaces the value only when expected is null or equals the current
 * value, leaves an equal value alone, and otherwise bumps the version and wakes waiting readers.
 */
package unnamed;

import java.util.Objects;

public class Entry {
    private Object value;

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
        notifyAll();
        return true;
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

    /** updateState under the name ReconnectTask uses (MutableStateFlow.compareAndSet). */
    public boolean compareAndSet(Object expected, Object newValue) {
        return updateState(expected, newValue);
    }

    @Override
    public String toString() {
        return "MutableStateFlow(value=" + getValue() + ")";
    }
}
