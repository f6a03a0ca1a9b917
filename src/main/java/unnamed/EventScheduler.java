/*
 * The event transport's scheduler: events are handed to executor as ScheduleTasks, which look up
 * the context's backend in backends, store the event in storage and ask uploader to upload later.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class EventScheduler {
    public final Executor executor;
    public final TransportBackendRegistry backends;
    public final EventStorage storage;
    public final UploadScheduler uploader;

    public EventScheduler(Executor executor, TransportBackendRegistry backends, EventStorage storage, UploadScheduler uploader) {
        this.executor = executor;
        this.backends = backends;
        this.storage = storage;
        this.uploader = uploader;
    }

    /** A scheduler on its own single background thread. */
    public EventScheduler(TransportBackendRegistry backends, EventStorage storage, UploadScheduler uploader) {
        this(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "EventScheduler");
            thread.setDaemon(true);
            return thread;
        }), backends, storage, uploader);
    }
}
