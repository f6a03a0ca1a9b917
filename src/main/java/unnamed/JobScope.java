/*
 * A coroutine scope with a job in its context (what CoroutineScope(context) returns, zx).
 */
package unnamed;

public interface JobScope extends g00, Scope {
}
