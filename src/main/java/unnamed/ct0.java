/*
 * The glow edge effect used below API 31 (Compose's GlowEdgeEffectCompat) under its letter name:
 * an EdgeEffect that also remembers how far it has been pulled since its last release, for the
 * overscroll code that asks.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ct0 extends EdgeEffect {
    /** Pull distance accumulated since the last release (fraction of the size). */
    public float pulled;

    public ct0(Context context) {
        super(context);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        this.pulled += deltaDistance;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onRelease() {
        this.pulled = 0f;
        super.onRelease();
    }

    @Override
    public void finish() {
        this.pulled = 0f;
        super.finish();
    }
}
