/*
 * How long the event store keeps events before trimming them, in days (transport's
 * EventStoreConfig event cleanup age).
 */
package unnamed;

public final class CacheTrimPolicy {
    public final int days;

    public CacheTrimPolicy(int days) {
        this.days = days;
    }

    public long maxAgeMillis() {
        return this.days * 86400000L;
    }
}
