/*
 * The connection to the Play Store's in-app review service: requests run on its own handler
 * thread. This build has no binding to the review service's interface, so a request fails its
 * task with the internal-error code.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public final class ReviewService {
    public final Context context;
    private Handler handler;

    public ReviewService(Context context) {
        this.context = context;
    }

    public synchronized Handler getHandler() {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore review service", 10);
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
        return this.handler;
    }
}
