/*
 * A handwriting gesture's fallback text (what is committed when the gesture cannot be performed),
 * or null when it has none.
 */
package unnamed;

import android.view.inputmethod.HandwritingGesture;

public final class GestureFallback {
    private GestureFallback() {
    }

    public static String fallbackText(HandwritingGesture gesture) {
        return gesture.getFallbackText();
    }
}
