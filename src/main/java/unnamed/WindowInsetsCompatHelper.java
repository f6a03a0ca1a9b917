/*
 * Sets up window-inset listeners on a view, using view tags to hold or find the listeners.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.ralsafen.ntfsforge.R;

public abstract class WindowInsetsCompatHelper {

    /**
     * Forwards the insets to the listener stored under the animation-callback tag. It does nothing
     * when that tag is empty.
     */
    public static void dispatchInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener =
                (View.OnApplyWindowInsetsListener)
                        view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    /**
     * ViewCompat.setWindowInsetsAnimationCallback: keeps callback under the animation-callback tag
     * (dispatchInsets forwards there) and, on API 30+, installs it as the platform animation
     * callback; null removes both.
     */
    public static void setInsetsCallback(View view, InsetsConsumer callback) {
        view.setTag(R.id.tag_window_insets_animation_callback, callback);
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(callback == null ? null : new InsetsAnimationCallbackBridge(callback));
        }
    }

    public static void bindInsetsListener(View view, InsetsListener insetsListener) {
        CompatInsetsListener compatInsetsListener =
                insetsListener != null ? new CompatInsetsListener(view, insetsListener) : null;
        // Below API level 30 the wrapper, or null, is also recorded under
        // tag_on_apply_window_listener.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, compatInsetsListener);
        }
        // When the compat dispatch tag is set, the platform listener is left untouched.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (compatInsetsListener != null) {
            view.setOnApplyWindowInsetsListener(compatInsetsListener);
            return;
        }
        // With no listener given, the view falls back to the one stored under the
        // animation-callback tag, which may be null and then clears the listener.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        view.setOnApplyWindowInsetsListener(
                (View.OnApplyWindowInsetsListener) tag);
    }
}
