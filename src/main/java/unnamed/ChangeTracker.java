/*
 * The remembered side of DisposableEffect as the merged helpers build it: when it enters the
 * composition it runs callback(this) and keeps the result; when it leaves (or is abandoned after
 * entering) it disposes that result (its dispose(), or calling it when it is a function).
 */
package unnamed;

public final class ChangeTracker implements RememberObserver, EffectScope {
    public final Transform callback;
    private Object onDispose;

    public ChangeTracker(Transform callback) {
        this.callback = callback;
    }

    @Override
    public void onRemembered() {
        this.onDispose = this.callback.invoke(this);
    }

    @Override
    public void onForgotten() {
        Object result = this.onDispose;
        this.onDispose = null;
        if (result != null) {
            try {
                result.getClass().getMethod("dispose").invoke(result);
            } catch (NoSuchMethodException e) {
                FunctionCalls.call(result);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("dispose of " + result + " failed", e);
            }
        }
    }
}
