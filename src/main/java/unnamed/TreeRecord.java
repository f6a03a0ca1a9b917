/*
 * One record of an APFS B-tree node: the node bytes, the key's offset and length, and the value's
 * offset (-1 for a record without a value) and length.
 */
package unnamed;

public class TreeRecord {
    public final byte[] bytes;
    public final int keyOffset;
    public final int keyLength;
    public final int valueOffset;
    public final int valueLength;

    public TreeRecord(byte[] bytes, int keyOffset, int keyLength, int valueOffset, int valueLength) {
        this.bytes = bytes;
        this.keyOffset = keyOffset;
        this.keyLength = keyLength;
        this.valueOffset = valueOffset;
        this.valueLength = valueLength;
    }

    @Override
    public String toString() {
        return "TreeRecord(keyOffset=" + keyOffset + ", keyLength=" + keyLength + ", valueOffset=" + valueOffset
                + ", valueLength=" + valueLength + ")";
    }
}
