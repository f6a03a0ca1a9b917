/*
 * An element of a coroutine context (Kotlin's CoroutineContext.Element) under its letter name: a
 * context of its own (xz) that knows its key.
 */
package unnamed;

public interface vz extends xz, ChainElement {
    wz getKey();
}
