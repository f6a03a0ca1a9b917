/*
 * A context menu item's leading icon given as a Drawable (a text classification's or a remote
 * action's icon); kind tells which of the two it came from (0 classification, 1 remote action).
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableIcon {
    public final Drawable drawable;
    public final int kind;

    public DrawableIcon(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    public Drawable drawable(Context context) {
        return this.drawable;
    }
}
