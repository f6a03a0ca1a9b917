/*
 * Integer rectangle (Compose IntRect) under the name the popup position interfaces use: the
 * anchor's bounds in the window.
 */
package unnamed;

public class IntBounds extends BoundsRect {
    public IntBounds(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
