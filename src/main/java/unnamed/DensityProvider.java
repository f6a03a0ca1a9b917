/*
 * Gives the display density scale of a context (androidx.window's density supplier of the window
 * metrics calculator).
 */
package unnamed;

import android.content.Context;

public interface DensityProvider {
    float getDisplayDensity(Context context);
}
