/*
 * Whether the pointer is over a node (the hover state a hover node observes).
 */
package unnamed;

public final class HoverState {
    public final boolean hovered;

    public HoverState(boolean hovered) {
        this.hovered = hovered;
    }

    public boolean isHovered() {
        return this.hovered;
    }
}
