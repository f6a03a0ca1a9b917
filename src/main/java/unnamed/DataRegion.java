/*
 * The part of a BitLocker volume that is stored elsewhere: the first end bytes of the volume are
 * read from the volume header copy at byte offset offset.
 */
package unnamed;

public final class DataRegion {
    public final long offset;
    public final long end;

    public DataRegion(long offset, long end) {
        this.offset = offset;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataRegion)) {
            return false;
        }
        DataRegion that = (DataRegion) other;
        return offset == that.offset && end == that.end;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(offset) * 31 + Long.hashCode(end);
    }

    @Override
    public String toString() {
        return "DataRegion(offset=" + offset + ", end=" + end + ")";
    }
}
