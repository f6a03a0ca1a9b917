/*
 * The style loadFont asks for when it loads a font resource: Typeface.NORMAL (the family's own
 * weight and slant).
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoading {
    public static final int mode = Typeface.NORMAL;

    private FontLoading() {
    }
}
