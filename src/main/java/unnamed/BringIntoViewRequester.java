/*
 * Compose's BringIntoViewRequester: a text field keeps one so its focused
 * cursor can be scrolled into view; the views it asks are registered in a (a bringIntoView target
 * gets the rectangle in its own coordinates: View.requestRectangleOnScreen).
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class BringIntoViewRequester {
    public View a;

    /** bringIntoView(rect): asks the registered view to show the rectangle. */
    public final void b(x32 rect) {
        View view = this.a;
        if (view != null && rect != null) {
            view.requestRectangleOnScreen(new Rect(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c),
                    Math.round(rect.d)));
        }
    }
}
