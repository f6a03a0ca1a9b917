/*
 * The animation-scale states shared per Context (Compose's AndroidUiFrameClock animationScale
 * map): AnimatorDurationScale builds one observed state per context and keeps it here; callers
 * synchronize on the map.
 */
package unnamed;

import java.util.WeakHashMap;

public final class AnimationScaleCache {
    public static final WeakHashMap cache = new WeakHashMap();

    private AnimationScaleCache() {
    }
}
