/*
 * API 34 accessibility calls (AccessibilityNodeInfo / AccessibilityManager).
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ApiHelper {
    private ApiHelper() {
    }

    /** Whether the accessibility services that are on include a tool (isRequestFromAccessibilityTool). */
    public static boolean isEnabledFor(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    /** Marks the node's data as sensitive (setAccessibilityDataSensitive). */
    public static void setBooleanProperty(AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }
}
