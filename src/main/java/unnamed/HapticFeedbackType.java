/*
 * Compose's HapticFeedbackType boxed: a is the type (Compose's alphabetical
 * numbering: 4 KeyboardTap, 5 LongPress, 9 TextHandleMove, 12 VirtualKey ...). platform() is the
 * HapticFeedbackConstants value a view performs for it (ju0.a takes that).
 */
package unnamed;

import android.view.HapticFeedbackConstants;

public final class HapticFeedbackType {
    public final int a;

    public HapticFeedbackType(int type) {
        this.a = type;
    }

    public int platform() {
        switch (this.a) {
            case 4:
                return HapticFeedbackConstants.KEYBOARD_TAP;
            case 5:
                return HapticFeedbackConstants.LONG_PRESS;
            case 9:
                return HapticFeedbackConstants.TEXT_HANDLE_MOVE;
            case 12:
                return HapticFeedbackConstants.VIRTUAL_KEY;
            default:
                return HapticFeedbackConstants.CONTEXT_CLICK;
        }
    }
}
