/*
 * Makes a window always lay out into the display cutout area by setting the mode on its current
 * layout attributes.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class DisplayCutoutWindow extends WindowConfigurator {
    @Override
    public void configure(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
