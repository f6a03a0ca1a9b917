/*
 * androidx's OnApplyWindowInsetsListener: told the window insets a view receives (as
 * WindowInsetsCompat = InsetsWrapper) and answers the insets to pass on.
 */
package unnamed;

import android.view.View;

public interface ApplyInsetsListener {
    InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets);
}
