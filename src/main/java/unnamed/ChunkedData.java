/*
 * A decmpfs file's uncompressed contents as fixed-size chunks: its size, the chunk size, and the
 * source that gives chunk i's decoded bytes (Transform of the chunk index). read(offset, count)
 * returns the bytes of a range, cut at the size.
 */
package unnamed;

public final class ChunkedData {
    public final long size;
    public final long chunkSize;
    public final Transform source;

    public ChunkedData(long size, long chunkSize, Transform source) {
        this.size = size;
        this.chunkSize = chunkSize;
        this.source = source;
    }

    /** Decoded bytes of chunk index. */
    public byte[] chunk(int index) {
        return (byte[]) this.source.invoke(index);
    }

    public byte[] read(long offset, int count) {
        if (offset < 0 || count < 0) {
            throw new IllegalArgumentException("range " + offset + "+" + count);
        }
        long end = Math.min(this.size, offset + count);
        if (end <= offset) {
            return new byte[0];
        }
        byte[] out = new byte[(int) (end - offset)];
        long position = offset;
        while (position < end) {
            int index = (int) (position / this.chunkSize);
            long chunkStart = index * this.chunkSize;
            byte[] data = chunk(index);
            int from = (int) (position - chunkStart);
            int length = (int) Math.min(data.length - from, end - position);
            if (length <= 0) {
                throw new IllegalStateException("chunk " + index + " holds " + data.length + " bytes");
            }
            System.arraycopy(data, from, out, (int) (position - offset), length);
            position += length;
        }
        return out;
    }
}
