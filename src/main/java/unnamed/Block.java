/*
 * The suspend block repeatOnLifecycle runs each time the lifecycle reaches its state
 * (CoroutineScope.() -> Unit): invoked as g(scope, continuation).
 */
package unnamed;

public interface Block extends or0 {
}
