/*
 * The id of the main (looper) thread, whose value a snapshot thread local keeps in a field of its
 * own instead of the per-thread map.
 */
package unnamed;

import android.os.Looper;

public final class ThreadIds {
    @SuppressWarnings("deprecation")
    public static final long mainThreadId = mainId();

    private ThreadIds() {
    }

    @SuppressWarnings("deprecation")
    private static long mainId() {
        Looper main = Looper.getMainLooper();
        return main != null ? main.getThread().getId() : -1L;
    }
}
