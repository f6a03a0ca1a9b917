/*
 * Defaults of the activity's edge-to-edge setup: the scrim colors of a navigation bar style (the
 * light one a translucent white, the dark one a translucent near-black) and the way chosen for the
 * running API level, filled in by the first activity that needs it.
 */
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeDefaults {
    public static final int defaultLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static BasicEdgeToEdge impl;

    private EdgeToEdgeDefaults() {
    }
}
