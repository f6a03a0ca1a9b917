/*
 * A scrollable modifier node as its animated scroll steps read it: handler converts and reverses
 * deltas on its axis, positiveDirection says whether a positive request scrolls forward (false
 * flips the sign of the requested and consumed amounts).
 */
package unnamed;

public final class ScrollableNode {
    public final ScrollHandler handler;
    public final boolean positiveDirection;

    public ScrollableNode(ScrollHandler handler, boolean positiveDirection) {
        this.handler = handler;
        this.positiveDirection = positiveDirection;
    }
}
