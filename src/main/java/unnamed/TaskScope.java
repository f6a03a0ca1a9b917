/*
 * A coroutine scope under the name the list/scroll code and its tasks use (CoroutineScope):
 * scopes (zx) and coroutines (CoroutineBase) are ones.
 */
package unnamed;

public interface TaskScope extends g00, Scope {
}
