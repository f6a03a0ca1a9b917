/*
 * An inclusive range of item indices a lazy list keeps measured beyond its viewport (Compose's
 * LazyLayoutBeyondBoundsInfo.Interval).
 */
package unnamed;

public final class IndexInterval {
    public final int start;
    public final int end;

    public IndexInterval(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
