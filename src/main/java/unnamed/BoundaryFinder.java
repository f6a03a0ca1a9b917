/*
 * Text boundary stepping over a java.text.BreakIterator (the character, word or line breaks of a
 * text): following/preceding return the next boundary after or before an offset, or -1 (DONE)
 * when there is none.
 */
package unnamed;

import java.text.BreakIterator;

public final class BoundaryFinder {
    public final BreakIterator iterator;

    public BoundaryFinder(BreakIterator iterator, CharSequence text) {
        this.iterator = iterator;
        iterator.setText(text.toString());
    }

    public int following(int offset) {
        return iterator.following(offset);
    }

    public int preceding(int offset) {
        return iterator.preceding(offset);
    }
}
