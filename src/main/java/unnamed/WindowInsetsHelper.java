/*
 * ViewCompat's window-insets listener setter: setInsetsListener installs an
 * OnApplyWindowInsetsListener (over WindowInsetsCompat) on a view, null removes it. NONE is the
 * empty type mask.
 */
package unnamed;

import android.view.View;

public final class WindowInsetsHelper {
    public static final int NONE = 0;

    private WindowInsetsHelper() {
    }

    public static void setInsetsListener(View view, ApplyInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, windowInsets) -> {
            InsetsWrapper compat = new InsetsWrapper(windowInsets);
            if (v.isAttachedToWindow()) {
                compat.copyRootViewBounds(v.getRootView());
            }
            InsetsWrapper result = listener.onApplyWindowInsets(v, compat);
            return result.toWindowInsets();
        });
    }
}
