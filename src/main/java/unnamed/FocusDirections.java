/*
 * Focus direction codes (FocusMove) and their Android View focus directions: next -> forward,
 * previous -> backward, left, right, up, down; enter and exit have none (null).
 */
package unnamed;

import android.view.View;

public final class FocusDirections {
    /** The direction codes, in order: next, previous, left, right, up, down, enter, exit. */
    public static final int[] DIRECTIONS = {1, 2, 3, 4, 5, 6, 7, 8};

    private FocusDirections() {
    }

    public static Integer toViewDirection(int code) {
        switch (code) {
            case 1:
                return View.FOCUS_FORWARD;
            case 2:
                return View.FOCUS_BACKWARD;
            case 3:
                return View.FOCUS_LEFT;
            case 4:
                return View.FOCUS_RIGHT;
            case 5:
                return View.FOCUS_UP;
            case 6:
                return View.FOCUS_DOWN;
            default:
                return null;
        }
    }
}
