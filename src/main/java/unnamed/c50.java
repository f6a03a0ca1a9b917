/*
 * A completion handler that disposes a handle (kotlinx DisposeOnCompletion): a timeout's timer is
 * dropped once its coroutine completes.
 */
package unnamed;

public final class c50 extends a31 {
    public final DisposableHandle handle;

    public c50(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(Throwable cause) {
        handle.dispose();
    }
}
