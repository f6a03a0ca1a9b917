/*
 * Runs work for an owner view at the end of its parent composition's frame: a task scheduled
 * while the recomposer still has a frame to run waits on the main looper until that frame is
 * done, so layout and drawing see the recomposed tree once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class FrameEndScheduler {
    public final ParentComposition parentComposition;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FrameEndScheduler(ParentComposition parentComposition) {
        this.parentComposition = parentComposition;
    }

    public final void schedule(Runnable task) {
        schedule(task, 0);
    }

    private void schedule(Runnable task, int waited) {
        Recomposer recomposer = this.parentComposition != null ? this.parentComposition.getRecomposer() : null;
        // A few turns of the looper at most: the recomposer's frame was posted before this, so it
        // has run by the next turn unless its frame invalidated more.
        if (recomposer != null && recomposer.hasPendingWork() && waited < 8) {
            this.handler.post(() -> schedule(task, waited + 1));
        } else {
            task.run();
        }
    }
}
