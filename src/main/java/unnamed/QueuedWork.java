/*
 * Work items queued to run together (TaskRunner kind 5): execute takes the queued items under the
 * queue's lock and runs them in order outside it.
 */
package unnamed;

import java.util.ArrayList;

public final class QueuedWork {
    public final ArrayList<Runnable> items = new ArrayList<>();

    public QueuedWork() {
    }

    public final void add(Runnable item) {
        synchronized (this.items) {
            this.items.add(item);
        }
    }

    public static void execute(QueuedWork work) {
        ArrayList<Runnable> batch;
        synchronized (work.items) {
            batch = new ArrayList<>(work.items);
            work.items.clear();
        }
        for (Runnable item : batch) {
            item.run();
        }
    }
}
