/*
 * Converts density-independent lengths (dp) to pixels: a dp is density pixels, and font sizes are
 * further scaled by fontScale.
 */
package unnamed;

public interface Density extends j30 {
    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** toPx under its letter name. */
    @Override
    default float z(float dp) {
        return toPx(dp);
    }

    /** Pixels rounded to a whole number; infinite lengths become Integer.MAX_VALUE. */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    default float toDp(float px) {
        return px / getDensity();
    }

    default float toDp(int px) {
        return px / getDensity();
    }
}
