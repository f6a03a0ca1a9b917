/*
 * Immutable holder for one scroll-capture candidate: a node, its depth, its viewport bounds in the
 * window and its coordinates. It only stores these values and prints them.
 */
package unnamed;

/**
 * There is no equals or hashCode, so two candidates compare by identity.
 */
public final class ScrollCaptureCandidate {
    public final mb2 node;
    public final int depth;
    public final WindowBounds viewportBoundsInWindow;
    public final gk1 coordinates;

    public ScrollCaptureCandidate(mb2 node, int depth, WindowBounds viewportBoundsInWindow, gk1 coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // Each field is printed through its own toString.
        StringBuilder sb = new StringBuilder("ScrollCaptureCandidate(node=");
        sb.append(this.node);
        sb.append(", depth=");
        sb.append(this.depth);
        sb.append(", viewportBoundsInWindow=");
        sb.append(this.viewportBoundsInWindow);
        sb.append(", coordinates=");
        sb.append(this.coordinates);
        sb.append(')');
        return sb.toString();
    }
}
