/*
 * Reads gesture thresholds from an Android ViewConfiguration. Timeouts come from the static
 * platform getters in milliseconds. Slop and fling values come from the instance's scaled getters,
 * which depend on the display.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class AndroidGestureConfiguration implements GestureConfiguration {
    public final ViewConfiguration configuration;

    public AndroidGestureConfiguration(ViewConfiguration viewConfiguration) {
        this.configuration = viewConfiguration;
    }

    @Override
    public final long doubleTapTimeoutMillis() {
        return (long) ViewConfiguration.getDoubleTapTimeout();
    }

    @Override
    public final float maximumFlingVelocity() {
        return this.configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public final long longPressTimeoutMillis() {
        return (long) ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public final float touchSlop() {
        return this.configuration.getScaledTouchSlop();
    }

    @Override
    public final float handwritingSlop() {
        // Handwriting values exist only from API 34. Older versions get fixed fallbacks: 2 for the
        // slop and 16 for the line margin.
        if (Build.VERSION.SDK_INT >= 34) {
            return ApiCompat.scaledHandwritingSlop(this.configuration);
        }
        return 2.0f;
    }

    @Override
    public final float handwritingGestureLineMargin() {
        if (Build.VERSION.SDK_INT >= 34) {
            return ApiCompat.scaledHandwritingGestureLineMargin(this.configuration);
        }
        return 16.0f;
    }
}
