/*
 * Passes a VM policy builder to StrictModePolicy.applyTo and returns the result.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeHelper {
    public static StrictMode.VmPolicy.Builder applyDefaults(StrictMode.VmPolicy.Builder vmPolicyBuilder) {
        return StrictModePolicy.applyTo(vmPolicyBuilder);
    }
}
