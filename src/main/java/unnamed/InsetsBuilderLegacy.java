/*
 * WindowInsetsCompat.Builder for platform levels below 30: builds the empty insets (every query
 * answered by the base InsetsHolder). The newer-level builders extend it and build from the
 * platform WindowInsets.Builder.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderLegacy {
    /** The platform insets to wrap, or null for the empty insets. */
    public WindowInsets platformInsets() {
        return null;
    }

    public InsetsWrapper build() {
        return new InsetsWrapper(platformInsets());
    }
}
