/*
 * A laid-out text (Compose's TextLayoutResult): what it was made from, its paragraphs, and its
 * size (packed ints: width high, height low). pathFor is the outline of the characters from start
 * to end (a selection highlight).
 */
package unnamed;

import android.graphics.Path;

public final class TextLayoutResult {
    public final LayoutInput input;
    public final Paragraphs paragraphs;
    public final long size;

    public TextLayoutResult(LayoutInput input, Paragraphs paragraphs, long size) {
        this.input = input;
        this.paragraphs = paragraphs;
        this.size = size;
    }

    public PathWrapper pathFor(int start, int end) {
        Path path = new Path();
        this.paragraphs.layout.getSelectionPath(start, end, path);
        return new PathWrapper(path);
    }
}
