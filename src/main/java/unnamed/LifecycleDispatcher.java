/*
 * A lifecycle (androidx.lifecycle's LifecycleRegistry): the owner's current state (state, with the
 * names h and currentState kept equal) and its observers. handleEvent moves the state; observers
 * get each event between their state and the new one, in order (ON_CREATE, ON_START, ON_RESUME
 * going up; ON_PAUSE, ON_STOP, ON_DESTROY going down); an observer added later is first brought
 * up to the current state. Observers are q81 (e(owner, event)) or LifecycleObserver
 * (onStateChanged(owner, event)). With enforceMainThread, changes must come from the main thread.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public class LifecycleDispatcher {
    public final Object owner;
    public final boolean enforceMainThread;
    public LifecycleState state = LifecycleState.INITIALIZED;
    public LifecycleState h = LifecycleState.INITIALIZED;
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    private final ArrayList<Object[]> observers = new ArrayList<>();

    public LifecycleDispatcher(Object owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    public LifecycleState getCurrentState() {
        return this.state;
    }

    /** Adds observer; it gets the events that bring it from INITIALIZED to the current state. */
    public void addObserver(Object observer) {
        checkThread("addObserver");
        LifecycleState initial = this.state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        Object[] entry = {observer, initial};
        synchronized (this.observers) {
            for (Object[] existing : this.observers) {
                if (existing[0] == observer) {
                    return;
                }
            }
            this.observers.add(entry);
        }
        sync(entry);
    }

    public void a(Object observer) {
        addObserver(observer);
    }

    public void removeObserver(Object observer) {
        synchronized (this.observers) {
            this.observers.removeIf(entry -> entry[0] == observer);
        }
    }

    /** Moves to the state after event (handleLifecycleEvent). */
    public void handleEvent(Object event) {
        checkThread("handleLifecycleEvent");
        setCurrentState(targetState((m81) event));
    }

    /** Moves to state, telling every observer the events in between. */
    public void setCurrentState(LifecycleState state) {
        if (this.state == state) {
            return;
        }
        if (this.state == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("no event down from " + this.state + " in component " + this.owner);
        }
        this.state = state;
        this.h = state;
        this.currentState = state;
        ArrayList<Object[]> snapshot;
        synchronized (this.observers) {
            snapshot = new ArrayList<>(this.observers);
        }
        for (Object[] entry : snapshot) {
            sync(entry);
        }
        if (state == LifecycleState.DESTROYED) {
            synchronized (this.observers) {
                this.observers.clear();
            }
        }
    }

    public void markState(LifecycleState state) {
        setCurrentState(state);
    }

    private void sync(Object[] entry) {
        while (true) {
            LifecycleState at = (LifecycleState) entry[1];
            LifecycleState target = this.state;
            if (at == target) {
                return;
            }
            m81 event = at.compareTo(target) < 0 ? upFrom(at) : downFrom(at);
            entry[1] = targetState(event);
            dispatch(entry[0], event);
        }
    }

    private void dispatch(Object observer, m81 event) {
        if (observer instanceof q81) {
            ((q81) observer).e(this.owner instanceof s81 ? (s81) this.owner : null, event);
        }
        if (observer instanceof LifecycleObserver) {
            ((LifecycleObserver) observer).onStateChanged(this.owner instanceof ScopeProvider ? (ScopeProvider) this.owner : null, event);
        }
    }

    private static m81 upFrom(LifecycleState state) {
        switch (state) {
            case DESTROYED:
            case INITIALIZED:
                return m81.ON_CREATE;
            case CREATED:
                return m81.ON_START;
            case STARTED:
                return m81.ON_RESUME;
            default:
                throw new IllegalArgumentException("no event up from " + state);
        }
    }

    private static m81 downFrom(LifecycleState state) {
        switch (state) {
            case CREATED:
                return m81.ON_DESTROY;
            case STARTED:
                return m81.ON_STOP;
            case RESUMED:
                return m81.ON_PAUSE;
            default:
                throw new IllegalArgumentException("no event down from " + state);
        }
    }

    /** The state a lifecycle is in right after event. */
    public static LifecycleState targetState(m81 event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleState.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleState.STARTED;
            case ON_RESUME:
                return LifecycleState.RESUMED;
            case ON_DESTROY:
                return LifecycleState.DESTROYED;
            default:
                throw new IllegalArgumentException(event + " has no target state");
        }
    }

    private void checkThread(String method) {
        if (this.enforceMainThread && Looper.getMainLooper() != null && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }
}
