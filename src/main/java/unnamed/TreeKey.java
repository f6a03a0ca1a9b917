/*
 * Search target of a file-system tree lookup: records of one object (oid) and record type. The
 * stored key's first 8 bytes hold the oid in the low 60 bits and the type in the top 4; records of
 * the same oid and type all match, whatever follows in their keys (names, offsets).
 */
package unnamed;

public final class TreeKey extends KeyComparator {
    public final int type;
    public final long oid;

    public TreeKey(int type, long oid) {
        super(0);
        this.type = type;
        this.oid = oid;
    }

    @Override
    public Object compare(byte[] node, int keyOffset, int keyLength) {
        if (keyLength < 8) {
            return Integer.valueOf(-1);
        }
        long header = ByteWriter.readLong(keyOffset, node);
        int c = Long.compareUnsigned(header & 0x0FFFFFFFFFFFFFFFL, this.oid);
        if (c == 0) {
            c = Integer.compare((int) (header >>> 60), this.type);
        }
        return Integer.valueOf(c);
    }
}
