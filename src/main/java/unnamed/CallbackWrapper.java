/*
 * A zero-argument function over an ActionCallback (StateSetter's kind 6 wrapper): invoking it runs
 * the callback.
 */
package unnamed;

public final class CallbackWrapper implements Lambda0 {
    public final ActionCallback callback;
    public final int kind;

    public CallbackWrapper(ActionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return FunctionCalls.call(this.callback);
    }
}
