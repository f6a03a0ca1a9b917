/*
 * A text layout result as TransformedRange reads it (Compose's TextLayoutResult over its
 * MultiParagraph): grid answers toIndex(position) (the character offset nearest a packed position)
 * and cellOf(y) (the line at a vertical position); minAt / maxAt are a line's left and right
 * edges. fn2, the letter-named TextLayoutResult, extends it, so one object serves both names.
 */
package unnamed;

import android.text.Layout;

public class ScaleMap {
    /** The paragraph grid: lines by vertical position, offsets by position. */
    public static final class Grid {
        private final Layout layout;

        Grid(Layout layout) {
            this.layout = layout;
        }

        public int cellOf(float y) {
            return this.layout.getLineForVertical((int) y);
        }

        public int toIndex(long position) {
            float x = Float.intBitsToFloat((int) (position >> 32));
            float y = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
            return this.layout.getOffsetForHorizontal(cellOf(y), x);
        }
    }

    public final Grid grid;
    private final Layout textLayout;

    public ScaleMap(Layout layout) {
        this.textLayout = layout;
        this.grid = new Grid(layout);
    }

    public float minAt(int line) {
        return this.textLayout.getLineLeft(line);
    }

    public float maxAt(int line) {
        return this.textLayout.getLineRight(line);
    }
}
