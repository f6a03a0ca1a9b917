/*
 * Places a popup (Compose's PopupPositionProvider): from the anchor's bounds in the window, the
 * window size, the layout direction and the popup content's size (sizes packed width high, height
 * low), the popup's top-left offset in the window, packed x high, y low.
 */
package unnamed;

public interface PositionProvider {
    long measure(PixelRect anchor, long windowSize, t41 direction, long contentSize);
}
