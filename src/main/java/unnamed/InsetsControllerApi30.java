/*
 * The system bars' appearance for a window on API 30 and later, through its WindowInsetsController:
 * setVisible(true) asks for light status bars (dark icons), setInteractive(true) for light
 * navigation bars.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 extends ByteCodecUtils {
    public final Window window;

    public InsetsControllerApi30(Window window) {
        this.window = window;
    }

    @Override
    public void setVisible(boolean z) {
        setAppearance(z, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void setInteractive(boolean z) {
        setAppearance(z, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    void setAppearance(boolean light, int mask) {
        WindowInsetsController controller = this.window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(light ? mask : 0, mask);
        }
    }
}
