/*
 * Compose's TextLayoutResult under its letter name, over an android.text.Layout: a is the layout
 * input (a.a the text laid out, a.b its style), layout the platform layout, b the size (packed
 * ints: width high, height low). a(offset) is the text direction at an offset, b(offset) the
 * bounding box of the character there, c(offset) the cursor rectangle before it (zero width),
 * offsetAt(position) the character offset nearest a packed position. It is also the ScaleMap
 * (the long-named text layout result TransformedRange reads).
 */
package unnamed;

import android.text.Layout;

public final class fn2 extends ScaleMap {
    /** TextLayoutInput: the text (a) and style (b) the layout was made from. */
    public static final class Input {
        public final sa a;
        public final wn2 b;

        public Input(sa text, wn2 style) {
            this.a = text;
            this.b = style;
        }
    }

    public final Input a;
    public final Layout layout;
    public final long b;

    public fn2(Input input, Layout layout, long size) {
        super(layout);
        this.a = input;
        this.layout = layout;
        this.b = size;
    }

    private int clamp(int offset) {
        return Math.max(0, Math.min(offset, this.layout.getText().length()));
    }

    /** getBidiRunDirection. */
    public final a52 a(int offset) {
        int at = clamp(offset);
        return at < this.layout.getText().length() && this.layout.isRtlCharAt(at) ? a52.Rtl : a52.Ltr;
    }

    /** getBoundingBox: the box of the character at offset. */
    public final x32 b(int offset) {
        int at = clamp(offset);
        int line = this.layout.getLineForOffset(at);
        float left = this.layout.getPrimaryHorizontal(at);
        int end = this.layout.getLineEnd(line);
        int length = this.layout.getText().length();
        float right;
        if (at >= length) {
            right = left;
        } else if (at + 1 < end || end == length) {
            right = this.layout.getPrimaryHorizontal(at + 1);
        } else {
            right = this.layout.getLineRight(line);
        }
        return new x32(Math.min(left, right), this.layout.getLineTop(line), Math.max(left, right),
                this.layout.getLineBottom(line));
    }

    /** getCursorRect: a zero-width rectangle at the caret position before offset. */
    public final x32 c(int offset) {
        int at = clamp(offset);
        int line = this.layout.getLineForOffset(at);
        float x = this.layout.getPrimaryHorizontal(at);
        return new x32(x, this.layout.getLineTop(line), x, this.layout.getLineBottom(line));
    }

    /** getOffsetForPosition: the offset nearest the packed position (x high, y low float bits). */
    public final int offsetAt(long position) {
        int line = this.layout.getLineForVertical((int) yr1.y(position));
        return this.layout.getOffsetForHorizontal(line, yr1.x(position));
    }

    /** getPathForRange: the outline of the characters from start to end (the layout's selection path). */
    public final PathWrapper h(int start, int end) {
        PathWrapper path = new PathWrapper();
        this.layout.getSelectionPath(clamp(start), clamp(end), path.path);
        return path;
    }
}
