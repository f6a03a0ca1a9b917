/*
 * How far a sheet's layer moves for a predictive-back swipe of the given progress (0 to 1): up to
 * 48 dp horizontally and 24 dp vertically, at most the layer's width or height, as a fraction of
 * that side taken off 1 (1 when the side is unknown or empty).
 */
package unnamed;

public final class SwipeMath {
    private SwipeMath() {
    }

    public static float horizontalOffset(LayerScope layer, float progress) {
        float width = Float.intBitsToFloat((int) (layer.size >> 32));
        return fraction(width, 48.0f * layer.density, progress);
    }

    public static float verticalOffset(LayerScope layer, float progress) {
        float height = Float.intBitsToFloat((int) (layer.size & 0xffffffffL));
        return fraction(height, 24.0f * layer.density, progress);
    }

    private static float fraction(float side, float maxDistance, float progress) {
        if (Float.isNaN(side) || side == 0.0f) {
            return 1.0f;
        }
        float distance = Math.min(maxDistance, side) * progress;
        return 1.0f - distance / side;
    }
}
