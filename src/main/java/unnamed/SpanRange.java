/*
 * A range of annotated text being built (Compose's AnnotatedString.Builder.MutableRange): item
 * (a SpanStyle ...) from start to end, with a tag. The constructor takes Kotlin's default mask:
 * bit 4 leaves end open (Integer.MIN_VALUE, closed by the builder's pop), bit 8 the tag empty.
 */
package unnamed;

public final class SpanRange {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public SpanRange(Object item, int start, int end, int mask) {
        this(item, start, (mask & 4) != 0 ? Integer.MIN_VALUE : end, "");
    }

    public SpanRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /** The finished range; an end still open becomes defaultEnd. */
    public AnnotatedRange toRange(int defaultEnd) {
        int e = this.end == Integer.MIN_VALUE ? defaultEnd : this.end;
        if (e == Integer.MIN_VALUE) {
            throw new IllegalStateException("Item.end should be set first");
        }
        return new AnnotatedRange(this.item, this.start, e, this.tag);
    }
}
