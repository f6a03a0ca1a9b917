/*
 * A TreeRecord as the B-tree reader builds it, with the node bytes also under block and the key's
 * offset also under offset.
 */
package unnamed;

public final class BTreeEntry extends TreeRecord {
    public final byte[] block;
    public final int offset;

    public BTreeEntry(byte[] block, int keyOffset, int keyLength, int valueOffset, int valueLength) {
        super(block, keyOffset, keyLength, valueOffset, valueLength);
        this.block = block;
        this.offset = keyOffset;
    }
}
