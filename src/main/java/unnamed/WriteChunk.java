/*
 * Bytes to write at a byte offset of a volume (one HFS+ journal block going home).
 */
package unnamed;

public final class WriteChunk {
    public final long offset;
    public final byte[] data;

    public WriteChunk(long offset, byte[] data) {
        this.offset = offset;
        this.data = data;
    }

    @Override
    public String toString() {
        return "WriteChunk(offset=" + this.offset + ", length=" + this.data.length + ")";
    }
}
