/*
 * The empty coroutine context (Kotlin's EmptyCoroutineContext) under its letter name: f is the one
 * empty context of the j53 context helpers.
 */
package unnamed;

public final class yb0 {
    public static final xz f = j53.Contexts.EMPTY;

    private yb0() {
    }
}
