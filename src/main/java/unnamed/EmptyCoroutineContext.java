/*
 * The empty coroutine context under its Kotlin name: INSTANCE is yb0.f.
 */
package unnamed;

public final class EmptyCoroutineContext {
    public static final xz INSTANCE = yb0.f;

    private EmptyCoroutineContext() {
    }
}
