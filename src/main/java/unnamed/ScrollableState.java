/*
 * Something that can be scrolled (Compose's ScrollableState): scroll runs block (a suspend
 * function of a scroll scope) with priority over other scrolls, dispatchRawDelta scrolls by a
 * pixel delta and returns the part consumed; the rest tells whether scrolling is possible or
 * going on.
 */
package unnamed;

public interface ScrollableState {
    Object scroll(MutationPriority priority, BinaryOperation block, cy continuation);

    float dispatchRawDelta(float delta);

    boolean isScrollInProgress();

    boolean canScrollForward();

    boolean canScrollBackward();
}
