/*
 * An element of a coroutine context as a continuation frame sees it (Kotlin's
 * CoroutineContext.Element): a context of its own, under its key.
 */
package unnamed;

public interface ScopeElement extends vz {
}
