/*
 * Delivers the emoji load outcome to one registered callback: initialized, or failed with error.
 */
package unnamed;

public final class CallbackDispatch implements Runnable {
    public final InitCallbackEntry entry;
    public final Throwable error;

    public CallbackDispatch(InitCallbackEntry entry) {
        this(entry, null);
    }

    public CallbackDispatch(InitCallbackEntry entry, Throwable error) {
        this.entry = entry;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.error == null) {
            this.entry.callback.onEmojiInitialized();
        } else {
            this.entry.callback.onEmojiFailed(this.error);
        }
    }
}
