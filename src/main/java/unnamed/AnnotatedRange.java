/*
 * One annotation of a styled text (Compose's AnnotatedString.Range): the item (a span style, a
 * verbatim or URL annotation, a link) over [start, end), with an optional tag.
 */
package unnamed;

public class AnnotatedRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;
    /** item, start, end and tag under the letter names the Kotlin text emitters read them by. */
    public final Object a;
    public final int b;
    public final int c;
    public final String d;

    public AnnotatedRange(Object item, int start, int end, String tag) {
        if (start > end) {
            throw new IllegalArgumentException("Reversed range is not supported");
        }
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        this.a = item;
        this.b = start;
        this.c = end;
        this.d = tag;
    }

    public AnnotatedRange(int start, int end, Object item) {
        this(item, start, end, "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnnotatedRange)) return false;
        AnnotatedRange o = (AnnotatedRange) other;
        return start == o.start && end == o.end && java.util.Objects.equals(item, o.item) && java.util.Objects.equals(tag, o.tag);
    }

    @Override
    public int hashCode() {
        return ((java.util.Objects.hashCode(item) * 31 + start) * 31 + end) * 31 + java.util.Objects.hashCode(tag);
    }

    @Override
    public String toString() {
        return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
    }
}
