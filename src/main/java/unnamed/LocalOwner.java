/*
 * Screen density as composables and modifier nodes see it: the density (pixels per dp) and the
 * font scale, with the conversions built on them. Font sizes are packed TextUnits: the float value
 * in the low 32 bits and the unit in the high bits (1 = sp).
 */
package unnamed;

public interface LocalOwner {
    long SP_UNIT = 0x100000000L;

    float getDensity();

    float getFontScale();

    /** Dp to pixels. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** Dp to whole pixels, rounded; infinite values stay at the int limits. */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        if (Float.isInfinite(px)) {
            return px > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        }
        return Math.round(px);
    }

    /** A packed sp TextUnit to pixels. */
    default float convertToPixels(long textUnit) {
        if ((textUnit & 0xff00000000L) != SP_UNIT) {
            throw new IllegalArgumentException("Only Sp can convert to Px");
        }
        return Float.intBitsToFloat((int) textUnit) * getFontScale() * getDensity();
    }

    /** Pixels to a packed sp TextUnit. */
    default long convertFromPixels(float px) {
        float sp = px / (getFontScale() * getDensity());
        return SP_UNIT | (Float.floatToRawIntBits(sp) & 0xffffffffL);
    }
}
