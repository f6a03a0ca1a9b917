/*
 * The pointer left a component (Compose's HoverInteraction.Exit): the Enter it closes.
 */
package unnamed;

public final class HoverExit {
    public final HoverEnter enter;

    public HoverExit(HoverEnter enter) {
        this.enter = enter;
    }
}
