/*
 * A continuation dispatched to a coroutine dispatcher (kotlinx's DispatchedContinuation) under its
 * letter name: it describes itself in toString.
 */
package unnamed;

public interface l40 {
}
