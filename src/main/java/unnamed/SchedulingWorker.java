/*
 * The event transport's persistent event store as its factory (VariantHolder.get) assembles it
 * (datatransport's SQLiteEventStore): the wall and uptime clocks, the store limits, the database
 * helper (EventStore) and the provider of the package name the events are tagged with. The app has
 * no transport endpoint, so nothing reads events back from it.
 */
package unnamed;

public final class SchedulingWorker {
    public final TimeSource wallClock;
    public final TimeSource uptimeClock;
    public final EventStoreConfig config;
    public final EventStore schema;
    public final InstanceProvider packageName;

    public SchedulingWorker(TimeSource wallClock, TimeSource uptimeClock, EventStoreConfig config, EventStore schema, InstanceProvider packageName) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schema = schema;
        this.packageName = packageName;
    }
}
