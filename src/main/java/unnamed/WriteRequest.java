/*
 * Bytes to write at a byte position (relative to the partition or file the writer serves).
 * targetOffset is the position under the name a chunk writer reads.
 */
package unnamed;

public final class WriteRequest {
    public final long position;
    public final long targetOffset;
    public final byte[] data;

    public WriteRequest(long position, byte[] data) {
        this.position = position;
        this.targetOffset = position;
        this.data = data;
    }
}
