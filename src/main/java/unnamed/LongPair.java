/*
 * A value pair of two longs, with equality and hashing over both. equals compares start through
 * IntSizeBox.areEqual and end with ==. hashCode is 31 * hash(start) + hash(end).
 */
package unnamed;

public final class LongPair {
    public final long start;
    public final long end;

    public LongPair(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LongPair) {
            LongPair longPair = (LongPair) obj;
            if (IntSizeBox.areEqual(this.start, longPair.start) && this.end == longPair.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.start) * 31;
        return result + Long.hashCode(this.end);
    }
}
