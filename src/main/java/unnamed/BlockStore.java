/*
 * Block storage contract: read and evict by id, and write with a boxed id, getting back a long.
 */
package unnamed;

public interface BlockStore {
    void evict(long blockId);

    byte[] readBlock(long blockId);

    long writeBlock(Long blockId, byte[] data);
}
