/*
 * The app's VM policy settings: applyTo lets intents be launched without the unsafe-intent
 * check (Android 12 and later; older builders are returned unchanged).
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;

public final class StrictModePolicy {
    private StrictModePolicy() {
    }

    public static StrictMode.VmPolicy.Builder applyTo(StrictMode.VmPolicy.Builder builder) {
        if (Build.VERSION.SDK_INT >= 31) {
            return builder.permitUnsafeIntentLaunch();
        }
        return builder;
    }
}
