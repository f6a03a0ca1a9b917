/*
 * An interval of item indices kept while a beyond-bounds layout is in progress (Compose's
 * LazyLayoutBeyondBoundsInfo.Interval) under its letter name: a = start, b = end (inclusive).
 */
package unnamed;

public class f61 {
    public final int a;
    public final int b;

    public f61(int start, int end) {
        if (start < 0 || end < start) {
            throw new IllegalArgumentException("Invalid interval " + start + ".." + end);
        }
        this.a = start;
        this.b = end;
    }

    public int getStart() {
        return this.a;
    }

    public int getEnd() {
        return this.b;
    }
}
