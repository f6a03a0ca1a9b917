/*
 * Calls of newer platform APIs kept out of line (androidx's Api33Impl): onBackInvokedDispatcher is
 * Activity.getOnBackInvokedDispatcher (API 33).
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class ApiOutlines {
    private ApiOutlines() {
    }

    public static OnBackInvokedDispatcher onBackInvokedDispatcher(Object activity) {
        return ((Activity) activity).getOnBackInvokedDispatcher();
    }
}
