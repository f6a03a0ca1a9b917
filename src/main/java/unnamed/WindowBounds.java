/*
 * Integer rectangle in window coordinates (Compose IntRect), as ScrollCaptureCandidate keeps its
 * viewport bounds.
 */
package unnamed;

public class WindowBounds extends BoundsRect {
    public WindowBounds(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
