/*
 * The character range [start, end) of one emoji sequence found in a text.
 */
package unnamed;

public final class SegmentRange {
    public final int start;
    public final int end;

    public SegmentRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "[" + this.start + ", " + this.end + ")";
    }
}
