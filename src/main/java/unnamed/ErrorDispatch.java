/*
 * Posts a failed font request to its callback on the callback's executor: kind 0 calls
 * onTypefaceRequestFailed with the reason code.
 */
package unnamed;

public final class ErrorDispatch implements Runnable {
    public final int reason;
    public final int kind;
    public final FontCallback callback;

    public ErrorDispatch(int reason, int kind, FontCallback callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.kind != 0) {
            throw new IllegalStateException("ErrorDispatch kind " + this.kind);
        }
        this.callback.onTypefaceRequestFailed(this.reason);
    }
}
