/*
 * The main thread's Handler, shared: handler posts to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
