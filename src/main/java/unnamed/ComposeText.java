/*
 * Text with styled ranges (Compose's AnnotatedString): the plain text plus lists of span styles,
 * paragraph styles and string annotations, each a range item of the owner's choosing. It is a
 * CharSequence over the plain text; subSequence keeps the ranges that overlap, clipped and moved
 * to the new start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ComposeText implements CharSequence {
    public final String text;
    /** The text under the letter name some files read it by. */
    public final String g;
    public final List spanStyles;
    public final List paragraphStyles;
    public final List annotations;
    /** The annotations under the letter name the Kotlin text emitters read them by. */
    public final List f;

    public ComposeText(String text) {
        this(text, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    public ComposeText(String text, List spanStyles, List paragraphStyles) {
        this(text, spanStyles, paragraphStyles, Collections.emptyList());
    }

    public ComposeText(String text, List spanStyles, List paragraphStyles, List annotations) {
        this.text = text;
        this.g = text;
        this.spanStyles = spanStyles != null ? spanStyles : Collections.emptyList();
        this.paragraphStyles = paragraphStyles != null ? paragraphStyles : Collections.emptyList();
        this.annotations = annotations != null ? annotations : Collections.emptyList();
        this.f = this.annotations;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public ComposeText subSequence(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("start (" + start + ") should be less or equal to end (" + end + ')');
        }
        if (start == 0 && end == this.text.length()) {
            return this;
        }
        return new ComposeText(this.text.substring(start, end), move(clip(this.spanStyles, start, end), start, end),
                move(clip(this.paragraphStyles, start, end), start, end), move(clip(this.annotations, start, end), start, end));
    }

    /** The kept ranges clipped to [start, end) and counted from start. */
    private static List move(List ranges, int start, int end) {
        ArrayList out = new ArrayList(ranges.size());
        for (Object range : ranges) {
            if (range instanceof AnnotatedRange) {
                AnnotatedRange r = (AnnotatedRange) range;
                int s = Math.max(r.start, start) - start;
                int e = Math.min(r.end, end) - start;
                range = r instanceof LinkRange ? new LinkRange((LinkTarget) r.item, s, e, r.tag) : new AnnotatedRange(r.item, s, e, r.tag);
            }
            out.add(range);
        }
        return out;
    }

    /** Ranges (items with int fields start and end and an item field, read reflectively) inside [start, end). */
    private static List clip(List ranges, int start, int end) {
        if (ranges.isEmpty()) {
            return ranges;
        }
        ArrayList out = new ArrayList();
        for (Object range : ranges) {
            try {
                int s = range.getClass().getField("start").getInt(range);
                int e = range.getClass().getField("end").getInt(range);
                if (Math.max(s, start) < Math.min(e, end) || (s == e && s >= start && s <= end)) {
                    out.add(range);
                }
            } catch (ReflectiveOperationException ex) {
                out.add(range);
            }
        }
        return out;
    }

    /**
     * The link annotations (annotation ranges whose item is a link: its class name ends in
     * LinkAnnotation, Url or Clickable) that overlap [0, end), in order.
     */
    public List linkAnnotations(int end) {
        ArrayList links = new ArrayList();
        for (Object range : clip(this.annotations, 0, end)) {
            Object item;
            try {
                item = range.getClass().getField("item").get(range);
            } catch (ReflectiveOperationException e) {
                item = range;
            }
            String name = item == null ? "" : item.getClass().getSimpleName();
            if (name.endsWith("LinkAnnotation") || name.endsWith("Url") || name.endsWith("Clickable")) {
                links.add(range);
            }
        }
        return links;
    }

    /** This text followed by other, with other's ranges kept as they are. */
    public ComposeText plus(ComposeText other) {
        ArrayList spans = new ArrayList(this.spanStyles);
        spans.addAll(other.spanStyles);
        ArrayList paragraphs = new ArrayList(this.paragraphStyles);
        paragraphs.addAll(other.paragraphStyles);
        ArrayList notes = new ArrayList(this.annotations);
        notes.addAll(other.annotations);
        return new ComposeText(this.text + other.text, spans, paragraphs, notes);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ComposeText)) {
            return false;
        }
        ComposeText o = (ComposeText) obj;
        return o.text.equals(this.text) && o.spanStyles.equals(this.spanStyles)
                && o.paragraphStyles.equals(this.paragraphStyles) && o.annotations.equals(this.annotations);
    }

    @Override
    public int hashCode() {
        return ((this.text.hashCode() * 31 + this.spanStyles.hashCode()) * 31 + this.paragraphStyles.hashCode()) * 31
                + this.annotations.hashCode();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
