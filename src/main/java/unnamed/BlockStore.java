/*
 * Block storage contract: read and evict by id, and write with a boxed id, getting back a long.
 */
package unnamed;

public interface BlockStore {
    void evict(long blockId);

    byte[] readBlock(long blockId);

    long writeBlock(Long blockId, byte[] data);

    /** The store's transaction counters; only stores that keep them (the APFS change set's) answer. */
    default VolumeStatistics getStatistics() {
        throw new UnsupportedOperationException(getClass().getName() + " keeps no block counters");
    }
}
