/*
 * WriteRange (clusters a log record freed, from its LSN on) under the name the replay driver
 * collects them by.
 */
package unnamed;

public final class ClusterOperation extends WriteRange {
    public ClusterOperation(long startLsn, long base, long size) {
        super(startLsn, base, size);
    }
}
