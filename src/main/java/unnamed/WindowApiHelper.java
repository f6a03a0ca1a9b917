/*
 * Static one-call wrappers over newer Android APIs: WindowInsets bounding rects for an inset type,
 * with and without regard to visibility, the picture-in-picture transition query, and turning off
 * bounds-for-width on a StaticLayout builder.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.text.StaticLayout;
import android.view.WindowInsets;

import java.util.List;

public abstract class WindowApiHelper {
    public static List getBoundingRects(WindowInsets windowInsets, int type) {
        return windowInsets.getBoundingRects(type);
    }

    public static void queryTransitioningToPip(PictureInPictureUiState pictureInPictureUiState) {
        pictureInPictureUiState.isTransitioningToPip();
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static List getBoundingRectsIgnoringVisibility(WindowInsets windowInsets, int type) {
        return windowInsets.getBoundingRectsIgnoringVisibility(type);
    }
}
