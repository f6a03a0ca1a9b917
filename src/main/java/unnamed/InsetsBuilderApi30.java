/*
 * WindowInsetsCompat.Builder for platform level 30 and above: builds empty insets through the
 * platform WindowInsets.Builder. Api31/34/35/36 extend it (the platform builder covers them all).
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderApi30 extends InsetsBuilderLegacy {
    @Override
    public WindowInsets platformInsets() {
        return new WindowInsets.Builder().build();
    }
}
