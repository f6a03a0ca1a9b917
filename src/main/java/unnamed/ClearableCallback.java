/*
 * A callback that holds an optional job reference, drops it on clear and passes errors on as
 * thrown.
 */
package unnamed;

public final class ClearableCallback extends CallbackBase {
    public NodeSupplier job;

    @Override
    public final void clear() {
        this.job = null;
    }

    @Override
    public void onError(Throwable t) {
        try {
            // Rethrows t unchanged, checked or not, without wrapping it. A null t makes the throw
            // raise NullPointerException.
            throw t;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
