/*
 * Block counters of one APFS volume during a transaction: blocks allocated (added) and released
 * (freed) since the last flush. The flush adds them into the superblock's counts. Instances also
 * serve as the volume's lock object.
 */
package unnamed;

public final class VolumeRange implements VolumeStatistics {
    public long added;
    public long freed;
}
