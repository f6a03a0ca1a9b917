/*
 * The event store's size limit in megabytes (transport's EventStoreConfig max storage size).
 */
package unnamed;

public final class CacheSizePolicy {
    public final int megabytes;

    public CacheSizePolicy(int megabytes) {
        this.megabytes = megabytes;
    }

    public long maxBytes() {
        return this.megabytes * 1024L * 1024L;
    }
}
