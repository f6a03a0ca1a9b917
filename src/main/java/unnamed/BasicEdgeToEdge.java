/*
 * Edge to edge before Android 11: the decor stops fitting system windows, both bars become
 * transparent, the bar icons follow the bar styles through the legacy insets controller, and on
 * Android 9 and 10 the window lays out into short-edge cutouts.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BasicEdgeToEdge implements EdgeToEdgeMode {
    @Override
    public void applyStyle(ContentHolder statusBarStyle, ContentHolder navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        IntRanges.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        ByteCodecUtils controller = Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window) : new InsetsControllerLegacy(window);
        // Light icons on a dark bar: the controller takes "light bars" flags, hence the inversion.
        controller.setVisible(!statusBarIsDark);
        controller.setInteractive(!navigationBarIsDark);
    }

    @Override
    public void configure(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
