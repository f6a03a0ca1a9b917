/*
 * One record of an HFS+ B-tree node: the node bytes (data), where the record's key starts
 * (start), where its data starts after the key (offset) and where the record ends (end).
 */
package unnamed;

public final class RecordSlice {
    public final byte[] data;
    public final int start;
    public final int offset;
    public final int end;

    public RecordSlice(byte[] data, int start, int offset, int end) {
        this.data = data;
        this.start = start;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public String toString() {
        return "RecordSlice(start=" + start + ", offset=" + offset + ", end=" + end + ")";
    }
}
