/*
 * A Runnable over two objects, by kind. Kind 2 (posted to the main looper by ActivityInitializer):
 * adds the back dispatcher observer for the registry (second) to the activity's (first) lifecycle.
 */
package unnamed;

public final class PairedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (this.kind != 2) {
            throw new IllegalStateException("unknown PairedRunnable kind " + this.kind);
        }
        BaseActivity activity = (BaseActivity) this.first;
        activity.lifecycleRegistry.addObserver(new BackDispatcherObserver((BackCallbackRegistry) this.second, activity));
    }
}
