/*
 * Immutable timestamp, retry count and FileNameRecord. With no equals or hashCode override,
 * instances compare by identity.
 */
package unnamed;

public final class TimestampedItem {
    public final long timestamp;
    public final int retryCount;
    public final FileNameRecord payload;

    public TimestampedItem(long timestamp, int retryCount, FileNameRecord payload) {
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.payload = payload;
    }
}
