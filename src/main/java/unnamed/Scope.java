/*
 * A coroutine scope (Kotlin's CoroutineScope): the context coroutines launched in it run with.
 */
package unnamed;

public interface Scope {
    CoroutineContext getCoroutineContext();
}
