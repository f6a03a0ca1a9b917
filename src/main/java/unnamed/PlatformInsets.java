/*
 * Calls on the platform WindowInsets (API 30+) the insets implementations use.
 */
package unnamed;

import android.view.WindowInsets;

public final class PlatformInsets {
    private PlatformInsets() {
    }

    /** The platform's fully consumed insets. */
    public static WindowInsets consumed() {
        return WindowInsets.CONSUMED;
    }

    public static boolean isVisible(WindowInsets insets, int platformTypeMask) {
        return insets.isVisible(platformTypeMask);
    }
}
