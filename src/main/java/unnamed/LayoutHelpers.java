/*
 * Layout helpers under the name the screen lambdas call: rememberLambda is
 * rememberComposableLambda (ComposableLambdas); rememberInsets reads the window's system-bar and
 * cutout insets (WindowInsets.safeDrawing) from the composition's host view as padding values,
 * and applyInsets pads a modifier by them (Modifier.windowInsetsPadding).
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static <T> T rememberLambda(int key, Object block, Object composer) {
        return ComposableLambdas.rememberLambda(key, block, composer);
    }

    /** The host view's safe-drawing insets in dp (all zero before the view is attached). */
    public static DrawPadding rememberInsets(Composer composer) {
        View view = (View) composer.consume(o5.f);
        float left = 0f, top = 0f, right = 0f, bottom = 0f;
        WindowInsets insets = view != null ? view.getRootWindowInsets() : null;
        if (insets != null) {
            Insets safe = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            float density = view.getResources().getDisplayMetrics().density;
            left = safe.left / density;
            top = safe.top / density;
            right = safe.right / density;
            bottom = safe.bottom / density;
        }
        return new DrawPadding(left, top, right, bottom);
    }

    public static <T> T applyInsets(uf1 modifier, DrawPadding insets) {
        return SizeModifiers.padding(modifier, insets.start, insets.top, insets.end, insets.bottom);
    }
}
