/*
 * One record of an APFS space-manager free queue B-tree: the key (xid, block) and the value,
 * child: in a leaf the length of the freed run (null for a ghost record, which covers one block),
 * in an index node the object id of the child node.
 */
package unnamed;

public final class FreeQueueEntry {
    public final long xid;
    public final long block;
    public final Long child;

    public FreeQueueEntry(long xid, long block, Long child) {
        this.xid = xid;
        this.block = block;
        this.child = child;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FreeQueueEntry)) {
            return false;
        }
        FreeQueueEntry that = (FreeQueueEntry) other;
        return xid == that.xid && block == that.block && Objects2.areEqual(child, that.child);
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(xid) * 31 + Long.hashCode(block)) * 31 + (child == null ? 0 : child.hashCode());
    }

    @Override
    public String toString() {
        return "FreeQueueEntry(xid=" + xid + ", block=" + block + ", child=" + child + ")";
    }
}
