/*
 * The default coroutine dispatcher (Dispatchers.Default, p40.a) under the name UiUtils.kt uses.
 */
package unnamed;

public final class DispatcherHolder {
    public static final k20 defaultDispatcher = p40.a;

    private DispatcherHolder() {
    }
}
