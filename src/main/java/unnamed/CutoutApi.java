/*
 * DisplayCutout reads for API 30 and later: the safe insets of a cutout as android.graphics.Insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;

public final class CutoutApi {
    private CutoutApi() {
    }

    public static Insets getCutoutInsets(DisplayCutout cutout) {
        return Insets.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(),
                cutout.getSafeInsetBottom());
    }
}
