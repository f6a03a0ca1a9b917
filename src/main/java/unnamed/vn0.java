/*
 * Moves or clears the focus of a window's composables (Compose's FocusManager) under its letter
 * name: the value of the focus-manager local rw.i. Directions are FocusMove codes: 1 next,
 * 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit.
 */
package unnamed;

public interface vn0 {
    /** Moves the focus in the direction; false when no target lies that way. */
    boolean moveFocus(int direction);

    /** Takes the focus from the target holding it (force: even if it would rather keep it). */
    void clearFocus(boolean force);
}
