/*
 * The system bars' appearance for a window before API 30, through the decor view's system UI
 * flags: setVisible(true) sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, setInteractive(true)
 * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; false clears them.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class InsetsControllerLegacy extends ByteCodecUtils {
    public final Window window;

    public InsetsControllerLegacy(Window window) {
        this.window = window;
    }

    @Override
    public void setVisible(boolean z) {
        setFlag(z, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void setInteractive(boolean z) {
        setFlag(z, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    private void setFlag(boolean set, int flag) {
        View decor = this.window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(set ? flags | flag : flags & ~flag);
    }
}
