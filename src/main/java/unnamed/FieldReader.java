/*
 * Reads little-endian unsigned fields of one byte array at given offsets: kind 1 reads 16-bit
 * fields, kind 2 32-bit fields (as Long), kind 3 64-bit fields (as Long). read returns the value
 * boxed (Integer for kind 1).
 */
package unnamed;

public final class FieldReader {
    public final int kind;
    public final byte[] bytes;

    public FieldReader(int kind, byte[] bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }

    public Object read(int offset) {
        switch (this.kind) {
            case 1:
                return Integer.valueOf((int) LeBytes.read(offset, 2, false, this.bytes));
            case 2:
                return Long.valueOf(LeBytes.read(offset, 4, false, this.bytes));
            default:
                return Long.valueOf(LeBytes.read(offset, 8, false, this.bytes));
        }
    }
}
