/*
 * A record found in an ext folder block: its file type, its offset in the block, the offset of the
 * record before it (-1 when it is the first), its inode and the block holding it.
 */
package unnamed;

public final class EntryMatch {
    public final int type;
    public final int offset;
    public final int previousOffset;
    public final long inode;
    public final long block;

    public EntryMatch(int type, int offset, int previousOffset, long inode, long block) {
        this.type = type;
        this.offset = offset;
        this.previousOffset = previousOffset;
        this.inode = inode;
        this.block = block;
    }

    @Override
    public String toString() {
        return "EntryMatch(type=" + type + ", offset=" + offset + ", previousOffset=" + previousOffset + ", inode=" + inode
                + ", block=" + block + ")";
    }
}
