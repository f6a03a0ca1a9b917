/*
 * Converts between sp and dp at a fixed font scale (Compose's LinearFontScaleConverter): the
 * converter a density uses when the platform has no non-linear table for the scale.
 */
package unnamed;

public final class LinearFontScaleConverter implements SpDpConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float convertSpToDp(float sp) {
        return sp * this.fontScale;
    }

    @Override
    public float convertDpToSp(float dp) {
        return dp / this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LinearFontScaleConverter && ((LinearFontScaleConverter) other).fontScale == this.fontScale;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.fontScale);
    }
}
