/*
 * Compose's FocusOwner as the owner view's key handling calls it: a focus manager (vn0) that can
 * also drop stale focus state (refresh), search and move in a direction reporting a cancelled
 * search as null (moveFocus with the previously focused rect and the found-target action), and
 * take the focus into its tree when it arrives from outside (takeFocus).
 */
package unnamed;

public interface FocusCoordinator extends vn0 {
    void refresh();

    Boolean moveFocus(int direction, RectValue previouslyFocusedRect, Function1 onFound);

    boolean takeFocus(int direction);
}
