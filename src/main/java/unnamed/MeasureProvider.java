/*
 * Finds the bounds of the window an Activity may use (androidx.window's BoundsHelper): the API 30+
 * provider reads the window metrics, the older ones reflect on the configuration. The two
 * implementing families name the method getSafeDisplayRect and getWindowBounds; each name reaches
 * the other. HELPER (also INSTANCE) is the companion holding the log tag.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface MeasureProvider {
    MeasureProviderHelper HELPER = new MeasureProviderHelper();
    MeasureProviderHelper INSTANCE = HELPER;

    default Rect getSafeDisplayRect(Activity activity) {
        return getWindowBounds(activity);
    }

    default Rect getWindowBounds(Activity activity) {
        return getSafeDisplayRect(activity);
    }
}
