/*
 * NonDisposableHandle under its letter name: INSTANCE is the one shared no-op handle.
 */
package unnamed;

public interface ok1 {
    NonDisposableHandle INSTANCE = NonDisposableHandle.INSTANCE;
}
