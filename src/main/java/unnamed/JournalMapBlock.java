/*
 * One indirect map block of a block-mapped ext journal inode: where it goes (blockNumber) and the
 * block numbers it lists, in order.
 */
package unnamed;

public final class JournalMapBlock {
    public final long blockNumber;
    public final long[] pointers;

    public JournalMapBlock(long blockNumber, long[] pointers) {
        this.blockNumber = blockNumber;
        this.pointers = pointers;
    }
}
