/*
 * Base of a few small state classes (ChannelPair, IdleState) that also holds static helpers:
 * linear interpolation and the pointer-change predicates of Compose's input code over
 * HandleState (a PointerInputChange): changedToUp with and without regard to consumption, the
 * position change, and whether a change lies outside a node's bounds extended by touch padding.
 */
package unnamed;

public abstract class SettingsUiHelpers {

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** changedToUp: not consumed, was pressed, is released now. */
    public static boolean isLinkedUnflagged(HandleState change) {
        return !change.isTerminal() && change.previousPressed && !change.pressed;
    }

    /** changedToUpIgnoreConsumed: was pressed, is released now. */
    public static boolean isLinkedNotFlagged(HandleState change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * The change's position minus its previous one (packed floats); zero when the change is
     * consumed, unless ignoreConsumed.
     */
    public static long getLengthOrZero(HandleState change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.isTerminal()) {
            return 0L;
        }
        float x = Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float y = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /**
     * Whether the change is outside size (packed ints) grown on each side by extendedTouchPadding
     * (packed floats, horizontal and vertical).
     */
    public static boolean isOutsideBounds(HandleState change, long size, long extendedTouchPadding) {
        float x = Float.intBitsToFloat((int) (change.position >> 32));
        float y = Float.intBitsToFloat((int) change.position);
        float padX = Float.intBitsToFloat((int) (extendedTouchPadding >> 32));
        float padY = Float.intBitsToFloat((int) extendedTouchPadding);
        int width = (int) (size >> 32);
        int height = (int) size;
        return x < -padX || x > width + padX || y < -padY || y > height + padY;
    }
}
