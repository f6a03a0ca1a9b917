/*
 * A platform hook whose dispose releases the wrapped GlobalSnapshot through c() and then always
 * fails.
 */
package unnamed;

public final class ThrowingDelegate extends PlatformUtils {
    public final GlobalSnapshot delegate;

    public ThrowingDelegate(GlobalSnapshot globalSnapshot) {
        this.delegate = globalSnapshot;
    }

    @Override
    public final void dispose() {
        // The catch covers both a failure inside c() and the AbortSignal and rethrows either one
        // unchanged, so dispose never returns normally.
        try {
            this.delegate.c();
            throw new AbortSignal();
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
