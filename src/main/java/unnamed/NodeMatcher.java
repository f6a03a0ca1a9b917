/*
 * Search target of an object-map lookup: every mapping of one oid matches (the caller picks the
 * transaction), whatever its xid.
 */
package unnamed;

public final class NodeMatcher extends KeyComparator {
    public final long oid;

    public NodeMatcher(long oid) {
        super(0);
        this.oid = oid;
    }

    @Override
    public Object compare(byte[] node, int keyOffset, int keyLength) {
        if (keyLength < 8) {
            return Integer.valueOf(-1);
        }
        return Integer.valueOf(Long.compareUnsigned(ByteWriter.readLong(keyOffset, node), this.oid));
    }
}
