/*
 * One event handed to the transport: on the scheduler's executor it finds the backend named by
 * the context; without one the callback gets the error and the event is dropped. Otherwise the
 * event is stored and an upload scheduled, and the callback gets null. A failure goes to the
 * callback too; nothing is thrown to the caller.
 */
package unnamed;

import android.util.Log;

public final class ScheduleTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final Transform callback;
    public final EventRecord record;

    public ScheduleTask(EventScheduler scheduler, TransportContext context, Transform callback, EventRecord record) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.record = record;
    }

    @Override
    public void run() {
        try {
            String name = this.context.backendName;
            Backend backend = this.scheduler.backends != null ? this.scheduler.backends.getBackend(name) : null;
            if (backend == null) {
                String message = "Transport backend '" + name + "' is not registered";
                Log.w("DefaultScheduler", message);
                this.callback.invoke(new IllegalArgumentException(message));
                return;
            }
            if (this.scheduler.storage != null) {
                this.scheduler.storage.persist(this.context, this.record);
            }
            if (this.scheduler.uploader != null) {
                this.scheduler.uploader.schedule(this.context, 1);
            }
            this.callback.invoke(null);
        } catch (Exception e) {
            Log.w("DefaultScheduler", "Error scheduling event " + e.getMessage());
            this.callback.invoke(e);
        }
    }
}
