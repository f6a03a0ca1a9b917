/*
 * A coroutine scope kept in a composition (Compose's RememberedCoroutineScope as a
 * RememberObserver): getContext is its context; onComplete, onFailure and onCancelled are
 * remembered, forgotten and abandoned, so forgetting or abandoning it cancels its job.
 */
package unnamed;

public interface ScopeOwner extends g00, Scope, RememberObserver {
    CoroutineContext getContext();

    void onComplete();

    void onFailure();

    void onCancelled();

    @Override
    default xz f() {
        return (xz) getContext();
    }

    @Override
    default CoroutineContext getCoroutineContext() {
        return getContext();
    }

    @Override
    default void onRemembered() {
        onComplete();
    }

    @Override
    default void onForgotten() {
        onFailure();
    }

    @Override
    default void onAbandoned() {
        onCancelled();
    }
}
