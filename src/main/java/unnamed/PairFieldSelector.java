/*
 * Picks one field of an HFS+ extents-overflow key held as a (bytes, offset) Pair, for key
 * comparisons in the order the tree sorts them: kind 15 the file id (big-endian 32-bit at +4),
 * 16 the fork type (byte at +2), 17 the start block (big-endian 32-bit at +8). Values are
 * unsigned, as Long.
 */
package unnamed;

public final class PairFieldSelector implements Transform {
    public final int kind;
    public final byte tag;

    public PairFieldSelector(int kind, byte tag) {
        this.kind = kind;
        this.tag = tag;
    }

    private static long readUint32(byte[] bytes, int at) {
        return ((bytes[at] & 0xffL) << 24) | ((bytes[at + 1] & 0xffL) << 16) | ((bytes[at + 2] & 0xffL) << 8) | (bytes[at + 3] & 0xffL);
    }

    @Override
    public Object invoke(Object value) {
        Pair pair = (Pair) value;
        byte[] bytes = (byte[]) pair.first;
        int offset = ((Number) pair.second).intValue();
        switch (this.kind) {
            case 15:
                return readUint32(bytes, offset + 4);
            case 16:
                return (long) (bytes[offset + 2] & 0xff);
            case 17:
                return readUint32(bytes, offset + 8);
            default:
                throw new IllegalStateException("PairFieldSelector kind " + this.kind);
        }
    }
}
