/*
 * androidx.window's WindowMetricsCalculator: the current window metrics (bounds and density) of a
 * UI context, the density taken from the supplier.
 */
package unnamed;

import android.content.Context;

public interface MetricsCalculator {
    WindowMetrics getScreenInfo(Context context, DensityProvider densityProvider);
}
