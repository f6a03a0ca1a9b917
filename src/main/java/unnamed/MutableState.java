/*
 * The snapshot mutable state: holds one value, reports each read to the composer (the restart
 * scope running now remembers it) and to the thread's read observer, and on a write that the
 * policy does not call equivalent invalidates every scope that read it and tells the Snapshot
 * apply observers. Snapshots are global here (see Snapshot): a write is visible at once to every
 * thread. The policy is a MutableState.Policy, or anything else for structural equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public class MutableState implements mi1, MutableValue, ObservedState, MutableColorState {
    /** Decides whether a new value is the same as the old one, so nothing is invalidated. */
    public interface Policy {
        boolean equivalent(Object a, Object b);
    }

    public static final Policy STRUCTURAL = Objects::equals;
    public static final Policy REFERENTIAL = (a, b) -> a == b;
    public static final Policy NEVER_EQUAL = (a, b) -> false;

    private volatile Object value;
    public final Object policy;
    private final ArrayList<RecomposeScope> readers = new ArrayList<>();
    private final ArrayList<Composer> contentReaders = new ArrayList<>();

    public MutableState(Object value, Object policy) {
        this.value = value;
        this.policy = policy;
    }

    public MutableState(Object value) {
        this(value, STRUCTURAL);
    }

    @Override
    public Object getValue() {
        Snapshot.recordRead(this);
        return this.value;
    }

    public final Object component1() {
        return getValue();
    }

    public final Object get() {
        return getValue();
    }

    @Override
    public void setValue(Object newValue) {
        ArrayList<RecomposeScope> scopes;
        ArrayList<Composer> composers;
        synchronized (Snapshot.LOCK) {
            Object old = this.value;
            if (equivalent(old, newValue)) {
                return;
            }
            this.value = newValue;
            scopes = new ArrayList<>(this.readers);
            composers = new ArrayList<>(this.contentReaders);
        }
        for (RecomposeScope scope : scopes) {
            scope.invalidate();
        }
        for (Composer composer : composers) {
            composer.invalidateAll();
        }
        Snapshot.notifyWrite(this);
    }

    public final void set(Object newValue) {
        setValue(newValue);
    }

    private boolean equivalent(Object a, Object b) {
        if (this.policy instanceof Policy) {
            return ((Policy) this.policy).equivalent(a, b);
        }
        return Objects.equals(a, b);
    }

    final void addReader(RecomposeScope scope) {
        this.readers.add(scope);
    }

    final void removeReader(RecomposeScope scope) {
        this.readers.remove(scope);
    }

    final void addContentReader(Composer composer) {
        synchronized (Snapshot.LOCK) {
            if (!this.contentReaders.contains(composer)) {
                this.contentReaders.add(composer);
            }
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + this.value + ")";
    }
}
