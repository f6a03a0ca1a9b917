/*
 * The prefetch scheduler that runs on the view's thread (Compose's AndroidPrefetchScheduler):
 * requests are queued, the scheduler posts itself to the view once (scheduled), and each run
 * executes the queued requests, high priority and urgent ones first.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class HandlerPrefetchScheduler implements PrefetchScheduler, Runnable {
    public final View view;
    public final ArrayList queue = new ArrayList();
    public boolean scheduled;

    public HandlerPrefetchScheduler(View view) {
        this.view = view;
    }

    @Override
    public void schedule(PrefetchRequest request) {
        this.queue.add(new PrefetchTask(0, request));
        if (!this.scheduled) {
            this.scheduled = true;
            this.view.post(this);
        }
    }

    @Override
    public void run() {
        this.scheduled = false;
        ArrayList tasks = new ArrayList(this.queue);
        this.queue.clear();
        tasks.sort((a, b) -> {
            PrefetchTask x = (PrefetchTask) a;
            PrefetchTask y = (PrefetchTask) b;
            int px = x.priority + (x.request.urgent ? 2 : 0);
            int py = y.priority + (y.request.urgent ? 2 : 0);
            return Integer.compare(py, px);
        });
        for (Object task : tasks) {
            ((PrefetchTask) task).request.execute();
        }
    }
}
