/*
 * API 30 accessibility calls.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ApiHelper30 {
    private ApiHelper30() {
    }

    /**
     * Sets the text accessibility services announce for the node's state. This method exists only
     * from API 30.
     */
    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence stateDescription) {
        info.setStateDescription(stateDescription);
    }
}
