/*
 * The event transport's uploader (datatransport's Uploader) as IndexBlockWriter.get builds it from
 * its providers: the application context, the backend registry, the event store, the work
 * scheduler, the executor, the synchronization guard, the wall and uptime clocks and the client
 * health metrics store. No upload endpoint exists here, so it holds them and sends nothing.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Engine {
    public final Context context;
    public final TransportBackendRegistry backendRegistry;
    public final Dependency eventStore;
    public final EmojiCache workScheduler;
    public final Executor executor;
    public final Dependency guard;
    public final TimeSource clock;
    public final TimeSource uptimeClock;
    public final Dependency clientHealthMetricsStore;

    public Engine(Context context, TransportBackendRegistry backendRegistry, Dependency eventStore, EmojiCache workScheduler, Executor executor, Dependency guard, TimeSource clock, TimeSource uptimeClock, Dependency clientHealthMetricsStore) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
