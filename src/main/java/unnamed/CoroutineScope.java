/*
 * kotlinx.coroutines' CoroutineScope as a type name: g00 (f() is the scope's context); the scopes
 * built under this name are ScopedCoroutineScope.
 */
package unnamed;

public interface CoroutineScope extends g00 {
}
