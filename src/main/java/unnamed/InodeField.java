/*
 * One extended field of an APFS inode record (x_field_t + value): its type (also value, the key
 * the fields are sorted by), flags and value bytes.
 */
package unnamed;

public final class InodeField {
    public final byte[] data;
    public final int type;
    public final int value;
    public final int flags;

    public InodeField(byte[] data, int type, int flags) {
        this.data = data;
        this.type = type;
        this.value = type;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "InodeField(type=" + type + ", flags=" + flags + ", length=" + data.length + ")";
    }
}
