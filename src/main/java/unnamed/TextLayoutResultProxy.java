/*
 * Compose's TextLayoutResultProxy: the text field's layout result a (fn2)
 * with the coordinates of the inner text (b) and of the decoration box around it (c), set when
 * those are positioned. e(position) translates a position in the decoration box into the inner
 * text's coordinates; d(position, coerce) is the text offset at a decoration-box position.
 */
package unnamed;

public final class TextLayoutResultProxy {
    public final fn2 a;
    public s41 b;
    public s41 c;

    public TextLayoutResultProxy(fn2 value, s41 innerTextFieldCoordinates, s41 decorationBoxCoordinates) {
        this.a = value;
        this.b = innerTextFieldCoordinates;
        this.c = decorationBoxCoordinates;
    }

    private static boolean attached(s41 coordinates) {
        return coordinates instanceof LayoutNode && ((LayoutNode) coordinates).isAttached();
    }

    /** translateDecorationToInnerCoordinates. */
    public final long e(long position) {
        s41 inner = this.b;
        s41 decoration = this.c;
        if (!attached(inner) || !attached(decoration)) {
            return position;
        }
        return ((LayoutNode) inner).localPositionOf((LayoutNode) decoration, position);
    }

    /** getOffsetForPosition: coerce keeps the position inside the laid-out text's size first. */
    public final int d(long position, boolean coerce) {
        long local = e(position);
        if (coerce) {
            float width = (int) (this.a.b >> 32);
            float height = (int) (this.a.b & 0xffffffffL);
            float x = Math.max(0.0F, Math.min(yr1.x(local), width));
            float y = Math.max(0.0F, Math.min(yr1.y(local), height));
            local = yr1.pack(x, y);
        }
        return this.a.offsetAt(local);
    }
}
