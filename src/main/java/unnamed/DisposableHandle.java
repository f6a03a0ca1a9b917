/*
 * A handle that undoes a registration (kotlinx.coroutines' DisposableHandle): dispose removes the
 * handler, timeout or link it was returned for.
 */
package unnamed;

public interface DisposableHandle {
    void dispose();
}
