/*
 * ViewConfiguration getters that exist from API 34 (handwriting slop and gesture line margin);
 * callers check the level first.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ApiCompat {
    private ApiCompat() {
    }

    public static float scaledHandwritingSlop(ViewConfiguration configuration) {
        return configuration.getScaledHandwritingSlop();
    }

    public static float scaledHandwritingGestureLineMargin(ViewConfiguration configuration) {
        return configuration.getScaledHandwritingGestureLineMargin();
    }
}
