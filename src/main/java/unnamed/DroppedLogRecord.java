/*
 * The event transport's client metrics: the time window they cover, the dropped-event counts of
 * each log source by reason (read from log_event_dropped), the store's current and maximum size,
 * and the app namespace.
 */
package unnamed;

import java.util.List;

public final class DroppedLogRecord {
    /** Column of events_dropped_count in the rows (log_source, reason, events_dropped_count). */
    public static final int DROPPED_COUNT = 2;

    public final long windowStartMs;
    public final long windowEndMs;
    /** One SourceDrops per log source. */
    public final List<SourceDrops> logSourceMetrics;
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;
    public final String appNamespace;

    public DroppedLogRecord(long windowStartMs, long windowEndMs, List<SourceDrops> logSourceMetrics,
            long currentCacheSizeBytes, long maxCacheSizeBytes, String appNamespace) {
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
        this.logSourceMetrics = logSourceMetrics;
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
        this.appNamespace = appNamespace;
    }

    /** The events one log source dropped, one Drop per reason. */
    public static final class SourceDrops {
        public final String logSource;
        public final List<Drop> drops;

        public SourceDrops(String logSource, List<Drop> drops) {
            this.logSource = logSource;
            this.drops = drops;
        }
    }

    /** How many events were dropped for one reason. */
    public static final class Drop {
        public final DropReason reason;
        public final long count;

        public Drop(DropReason reason, long count) {
            this.reason = reason;
            this.count = count;
        }
    }
}
