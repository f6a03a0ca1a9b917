/*
 * Gesture thresholds (Compose's ViewConfiguration): timeouts in milliseconds, slops and velocities
 * in pixels.
 */
package unnamed;

public interface GestureConfiguration {
    long doubleTapTimeoutMillis();

    float maximumFlingVelocity();

    long longPressTimeoutMillis();

    float touchSlop();

    float handwritingSlop();

    float handwritingGestureLineMargin();
}
