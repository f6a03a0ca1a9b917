/*
 * Builds annotated text (Compose's AnnotatedString.Builder): text grows in `text`, span style
 * ranges are kept in `spans` and the open ones in `styleStack`; pop(index) closes the open ranges
 * from index up at the current length, and build() gives the ComposeText.
 */
package unnamed;

import java.util.ArrayList;

public final class AnnotatedBuilder {
    public final StringBuilder text = new StringBuilder(16);
    public final ArrayList spans = new ArrayList();
    public final ArrayList styleStack = new ArrayList();

    public AnnotatedBuilder() {
    }

    /** Closes the most recently opened range at the current length. */
    public void pop() {
        if (this.styleStack.isEmpty()) {
            throw new IllegalStateException("Nothing to pop.");
        }
        SpanRange range = (SpanRange) this.styleStack.remove(this.styleStack.size() - 1);
        range.end = this.text.length();
    }

    /** Closes every open range from index up (the index a push returned). */
    public void pop(int index) {
        if (index >= this.styleStack.size()) {
            throw new IllegalStateException(index + " should be less than " + this.styleStack.size());
        }
        while (this.styleStack.size() - 1 >= index) {
            pop();
        }
    }

    public ComposeText build() {
        String string = this.text.toString();
        ArrayList ranges = new ArrayList(this.spans.size());
        for (Object span : this.spans) {
            ranges.add(((SpanRange) span).toRange(string.length()));
        }
        return new ComposeText(string, ranges.isEmpty() ? null : ranges, null);
    }
}
