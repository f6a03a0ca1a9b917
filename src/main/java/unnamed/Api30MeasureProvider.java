/*
 * The window-bounds provider of Android 11 (API 30) and later: the bounds of the activity's current
 * window metrics.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class Api30MeasureProvider implements MeasureProvider {
    public static final Api30MeasureProvider INSTANCE = new Api30MeasureProvider();

    private Api30MeasureProvider() {
    }

    @Override
    public Rect getSafeDisplayRect(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
