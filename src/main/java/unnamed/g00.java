/*
 * A coroutine scope (Kotlin's CoroutineScope) under its letter name: f() is the scope's context.
 */
package unnamed;

public interface g00 {
    xz f();

    /** f under the name UiUtils.kt reads it: the scope's coroutine context. */
    default xz scopeContext() {
        return f();
    }

    /** f under the name the infinite-transition frame loop reads it (ActionRunner case 4). */
    default xz context() {
        return f();
    }
}
