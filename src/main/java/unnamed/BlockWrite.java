/*
 * One write of an HFS+ commit: data to put at byte offset of the volume.
 */
package unnamed;

public final class BlockWrite {
    public final long offset;
    public final byte[] data;

    public BlockWrite(long offset, byte[] data) {
        this.offset = offset;
        this.data = data;
    }

    @Override
    public String toString() {
        return "BlockWrite(offset=" + offset + ", length=" + data.length + ")";
    }
}
