/*
 * One APFS object map mapping as VolumeWriter reads it: the object id (lowerBound), the transaction
 * that owns the key, the flags word (count), the size word (offset) and the physical block.
 */
package unnamed;

public final class ObjectMapEntry {
    public long lowerBound;
    public long owner;
    public long count;
    public long offset;
    public long blockId;

    @Override
    public String toString() {
        return "ObjectMapEntry(oid=" + lowerBound + ", xid=" + owner + ", flags=" + count + ", size=" + offset + ", block=" + blockId + ")";
    }
}
