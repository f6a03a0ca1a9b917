/*
 * Integer bounds in pixels (Compose's IntRect) as popup positioning reads them: left, top, right,
 * bottom.
 */
package unnamed;

public final class PixelRect extends BoundsRect {
    public PixelRect(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
