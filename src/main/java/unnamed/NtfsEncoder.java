/*
 * The modifier state of a key event as one mask, under the name the text field's key mapping
 * calls: alt 1, ctrl 2, meta 4, shift 8 (so shift+ctrl is 10 and shift+alt 9).
 */
package unnamed;

import android.view.KeyEvent;

public final class NtfsEncoder {
    private NtfsEncoder() {
    }

    public static int metaStateOf(KeyEvent event) {
        int mask = 0;
        if (event.isAltPressed()) {
            mask |= 1;
        }
        if (event.isCtrlPressed()) {
            mask |= 2;
        }
        if (event.isMetaPressed()) {
            mask |= 4;
        }
        if (event.isShiftPressed()) {
            mask |= 8;
        }
        return mask;
    }
}
