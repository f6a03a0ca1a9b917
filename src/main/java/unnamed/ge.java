/*
 * EdgeEffect calls of API 31 (Compose's EdgeEffectCompat Api31Impl) under the letter name: a
 * creates a stretch-capable effect, c reads its current stretch distance.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ge {
    private ge() {
    }

    public static EdgeEffect a(Context context) {
        return new EdgeEffect(context, null);
    }

    public static float c(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }
}
