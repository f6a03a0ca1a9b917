/*
 * EdgeEffect's stretch distance (API 31+) for ViewUtils.absorbFling.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class EdgeEffects {
    private EdgeEffects() {
    }

    public static float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }
}
