/*
 * A coroutine-context key (Kotlin's CoroutineContext.Key) under its letter name: a Resettable,
 * the key type of CoroutineContext.
 */
package unnamed;

public interface wz extends Resettable {
}
