/*
 * Switches a window to drawing behind the system bars. It stops the decor from fitting system
 * windows and makes both bar backgrounds transparent. It then scans the given view's direct
 * children for a tagged marker list and turns on navigation-bar contrast enforcement. Finally it
 * picks an insets controller by SDK level and passes it the two dark flags. The controller is
 * built anew on each call, so nothing is kept between calls.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class EdgeToEdgeStyle extends EdgeToEdgeBase {

    @Override
    public void applyStyle(
        final ContentHolder statusBarStyle,
        final ContentHolder navigationBarStyle,
        final Window window,
        final View view,
        final boolean statusBarIsDark,
        final boolean navigationBarIsDark
    ) {
        IntRanges.setDecorFitsSystemWindows(window, false);
        // Zero is a fully transparent ARGB color, so content shows through both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        if (view instanceof ViewGroup group) {
            for (var index = 0; index < group.getChildCount(); ++index) {
                final var child = group.getChildAt(index);
                // A null child inside the reported child count is raised as an index error rather
                // than skipped.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }

                final var tag = child.getTag();

                // The scan stops at the first child whose tag is a four-element List headed by a
                // ViewTagMarker, and later children are not visited.
                if (tag instanceof List<?> list && list.size() == 4 && list.get(0) instanceof ViewTagMarker) {
                    for (final var ignored : (Iterable<?>) list) {
                    }

                    break;
                }
            }
        }

        window.setNavigationBarContrastEnforced(true);

        final ByteCodecUtils controller;
        // API 35 and API 30 and above each get their own controller class, and anything older
        // falls back to the legacy one.
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new InsetsControllerApi35(window);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new InsetsControllerApi30(window);
        } else {
            controller = new InsetsControllerLegacy(window);
        }

        // Both flags are passed inverted: a dark status bar gives false to setVisible, and a dark
        // navigation bar gives false to setInteractive.
        controller.setVisible(!statusBarIsDark);
        controller.setInteractive(!navigationBarIsDark);
    }

};
