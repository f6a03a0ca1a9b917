/*
 * A mutable byte range of a BitLocker volume. The volume header copy is given by offset and
 * length; the protected ranges a write may not touch by start and end, both inclusive.
 */
package unnamed;

public final class ByteRange {
    public long offset;
    public long length;
    public long start;
    public long end;

    public ByteRange() {
    }

    /** A protected range from start through end, inclusive. */
    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
        this.offset = start;
        this.length = end - start + 1L;
    }

    @Override
    public String toString() {
        return "ByteRange(offset=" + offset + ", length=" + length + ", start=" + start + ", end=" + end + ")";
    }
}
