/*
 * Where one field of an ext4 group descriptor lies: the low part at offset (32 bits when wide,
 * else 16) and the high part at highOffset, present only in 64-byte descriptors (-1: none).
 */
package unnamed;

public class FieldSpec {
    public final int offset;
    public final int highOffset;
    public final boolean wide;

    public FieldSpec(int offset, int highOffset, boolean wide) {
        this.offset = offset;
        this.highOffset = highOffset;
        this.wide = wide;
    }

    @Override
    public String toString() {
        return "FieldSpec(offset=" + offset + ", highOffset=" + highOffset + ", wide=" + wide + ")";
    }
}
