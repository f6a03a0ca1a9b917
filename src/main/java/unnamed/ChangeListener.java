/*
 * A function of two arguments told about a change. Built with a kind, it is a lambda R8 merged
 * into this class: kind 29 is the apply observer of a snapshot state observer (HfsVolume in its
 * observer form, Compose's SnapshotStateObserver): it queues the set of changed states, and when
 * draining the queue invalidated some observer it sends the notifications through the
 * observer's executor. Subclasses that listen to value changes (StateWriter) override onChanged;
 * predicates are called through test. invoke, onChanged and test are one call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ChangeListener implements Action2 {
    public final int kind;
    public final Object captured;

    public ChangeListener(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /** For subclasses, which override onChanged. */
    protected ChangeListener() {
        this(-1, null);
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 29: {
                HfsVolume observer = (HfsVolume) this.captured;
                addChanges(observer, (Set) first);
                if (observer.drainNotifications()) {
                    sendNotifications(observer);
                }
                return Unit.INSTANCE;
            }
            case -1:
                return onChanged(first, second);
            default:
                throw new IllegalStateException("ChangeListener kind " + this.kind);
        }
    }

    public Object onChanged(Object oldValue, Object newValue) {
        return invoke(oldValue, newValue);
    }

    public Object test(Object first, Object second) {
        return invoke(first, second);
    }

    /** Queues applied without locking: the queue holds null, one set, or a list of sets. */
    private static void addChanges(HfsVolume observer, Set applied) {
        AtomicReference pending = (AtomicReference) observer.catalogTree;
        while (true) {
            Object old = pending.get();
            Object updated;
            if (old == null) {
                updated = applied;
            } else if (old instanceof Set) {
                List sets = new ArrayList(2);
                sets.add(old);
                sets.add(applied);
                updated = sets;
            } else if (old instanceof List) {
                List sets = new ArrayList((List) old);
                sets.add(applied);
                updated = sets;
            } else {
                throw new IllegalStateException("Unexpected notification");
            }
            if (pending.compareAndSet(old, updated)) {
                return;
            }
        }
    }

    /** Runs, on the observer's executor, every entry's invalidated scopes until the queue is empty. */
    private static void sendNotifications(final HfsVolume observer) {
        UnaryFunction executor = (UnaryFunction) observer.volumeHeader;
        executor.invoke(new ActionCallback() {
            @Override
            public Object invoke() {
                do {
                    synchronized (observer.lock) {
                        MutableNodeList entries = (MutableNodeList) observer.blocks;
                        Object[] items = entries.data;
                        int count = entries.size;
                        for (int i = 0; i < count; i++) {
                            ((ObserverEntry) items[i]).notifyInvalidatedScopes();
                        }
                    }
                } while (observer.drainNotifications());
                return Unit.INSTANCE;
            }
        });
    }
}
