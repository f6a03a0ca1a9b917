/*
 * The key of a coroutine context element (Kotlin's CoroutineContext.Key): elements are looked up
 * and removed by it. Keys are usually shared singletons compared by identity.
 */
package unnamed;

public interface Resettable {
}
