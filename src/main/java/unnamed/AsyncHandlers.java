/*
 * Makes the Handler the main dispatcher posts to (kotlinx.coroutines' asHandler(async = true)): an
 * asynchronous handler where the platform has one (API 28+), so posts skip sync barriers, else a
 * plain handler on the looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
