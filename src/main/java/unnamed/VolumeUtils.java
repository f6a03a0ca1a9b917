/*
 * ResultUtils under the name most drive files use: the volume header check, the little-endian
 * readers and the coroutine scope helpers are inherited; the two scope helpers below are the
 * inherited ones under the names their callers use.
 */
package unnamed;

public abstract class VolumeUtils extends ResultUtils {

    /** A coroutine scope over context, with a job added when the context has none. */
    public static final zx scopeOf(StateChain context) {
        return wrapWithJobScope((xz) context);
    }

    /** Runs block in a child scope of the caller's coroutine (Kotlin's coroutineScope). */
    public static final Object runBlockingWithContext(Object block, Continuation2 continuation) {
        return runInScope((or0) block, (ay) continuation);
    }
}
