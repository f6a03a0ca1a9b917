/*
 * ViewCompat's platform OnApplyWindowInsetsListener wrapper: wraps the platform insets a view
 * receives as InsetsWrapper, lets the InsetsListener apply them and hands the platform insets of
 * its result back to the view's dispatch (the insets unchanged when the result has none).
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;

public final class CompatInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener listener;

    public CompatInsetsListener(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        InsetsWrapper compat = InsetsHolder.wrap(view, insets);
        InsetsWrapper result = this.listener.applyInsets(compat, Collections.emptyList());
        WindowInsets platform = result != null ? result.toWindowInsets() : null;
        return platform != null ? platform : insets;
    }
}
