/*
 * Base of the lifecycle callbacks ScopedCallback and ClearableCallback: the hooks a caller fires
 * (start, stop, failure and result events, errors) and clear, which drops what the callback holds.
 * isMainThread records whether the events arrive on the main thread. Each hook does nothing unless
 * a subclass overrides it; onError rethrows the error.
 */
package unnamed;

public abstract class CallbackBase {
    public final boolean isMainThread;

    protected CallbackBase() {
        this(false);
    }

    protected CallbackBase(boolean isMainThread) {
        this.isMainThread = isMainThread;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onFailure(NavigationEvent event) {
    }

    public void onResult(NavigationEvent event) {
    }

    public void clear() {
    }

    public void onError(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
