/*
 * An interval of item indices kept composed beyond the visible ones while a beyond-bounds search
 * runs (Compose's LazyLayoutBeyondBoundsInfo.Interval): start and end, inclusive.
 */
package unnamed;

public final class SearchRange {
    public final int start;
    public final int end;

    public SearchRange(int start, int end) {
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("negative start or end less than start: " + start + ".." + end);
        }
        this.start = start;
        this.end = end;
    }
}
