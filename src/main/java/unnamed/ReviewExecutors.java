/*
 * The review tasks' executors: MAIN_THREAD posts to the main looper (Play Core's TaskExecutors).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ReviewExecutors {
    public static final ReviewExecutor MAIN_THREAD = new ReviewExecutor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            this.handler.post(command);
        }
    };

    private ReviewExecutors() {
    }
}
