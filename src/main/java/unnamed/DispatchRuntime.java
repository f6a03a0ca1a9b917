/*
 * The event transport's runtime: the clocks events are stamped with (eventClock wall time,
 * uptimeClock time since boot), the scheduler they are handed to, the storage and the uploader.
 */
package unnamed;

public final class DispatchRuntime {
    public final IndexedProvider eventClock;
    public final IndexedSource uptimeClock;
    public final EventScheduler scheduler;
    public final EventStorage storage;
    public final UploadScheduler uploader;

    public DispatchRuntime(IndexedProvider eventClock, IndexedSource uptimeClock, EventScheduler scheduler, EventStorage storage, UploadScheduler uploader) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.storage = storage;
        this.uploader = uploader;
    }
}
