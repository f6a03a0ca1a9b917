/*
 * The paragraphs of a text Layout and their bidirectional runs (Compose's LayoutHelper): the text
 * is split at each '\n', and each paragraph's java.text.Bidi is worked out on first use.
 */
package unnamed;

import android.text.Layout;
import java.text.Bidi;
import java.util.ArrayList;

public final class LayoutHelper {
    public final Layout layout;
    private final int[] paragraphEnds;
    private final Bidi[] bidis;
    private final boolean[] analyzed;

    public LayoutHelper(Layout layout) {
        this.layout = layout;
        CharSequence text = layout.getText();
        ArrayList<Integer> ends = new ArrayList<>();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) == '\n') {
                ends.add(i + 1);
            }
        }
        if (ends.isEmpty() || ends.get(ends.size() - 1) != length) {
            ends.add(length);
        }
        this.paragraphEnds = new int[ends.size()];
        for (int i = 0; i < this.paragraphEnds.length; i++) {
            this.paragraphEnds[i] = ends.get(i);
        }
        this.bidis = new Bidi[this.paragraphEnds.length];
        this.analyzed = new boolean[this.paragraphEnds.length];
    }

    /**
     * The paragraph holding offset. With upstream, an offset at a paragraph's end belongs to that
     * paragraph rather than to the next one.
     */
    public int runIndexFor(int offset, boolean upstream) {
        int low = 0;
        int high = this.paragraphEnds.length - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            int end = this.paragraphEnds[mid];
            if (upstream ? end < offset : end <= offset) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** The text offset where paragraph index starts. */
    public int runStartOf(int index) {
        return index == 0 ? 0 : this.paragraphEnds[index - 1];
    }

    /** The Bidi of paragraph index, or null when the paragraph is all left-to-right. */
    public Bidi bidiFor(int index) {
        if (!this.analyzed[index]) {
            int start = runStartOf(index);
            int end = this.paragraphEnds[index];
            CharSequence text = this.layout.getText();
            if (end > start && text.charAt(end - 1) == '\n') {
                end--;
            }
            char[] chars = new char[end - start];
            for (int i = start; i < end; i++) {
                chars[i - start] = text.charAt(i);
            }
            boolean rtl = this.layout.getParagraphDirection(this.layout.getLineForOffset(start)) == Layout.DIR_RIGHT_TO_LEFT;
            Bidi bidi = new Bidi(chars, 0, null, 0, chars.length, rtl ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT);
            this.bidis[index] = bidi.isLeftToRight() ? null : bidi;
            this.analyzed[index] = true;
        }
        return this.bidis[index];
    }
}
