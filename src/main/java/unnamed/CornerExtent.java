/*
 * The size of one rounded corner (Compose's CornerSize): a fixed dp value or a percentage of the
 * shorter side of the shape's box. toPx gives pixels for a box size (packed floats).
 */
package unnamed;

public final class CornerExtent {
    /** Fixed size in dp, or NaN when the size is a percentage. */
    public final float dp;
    /** Percentage of the shorter side (0..100), or NaN when the size is fixed. */
    public final float percent;

    private CornerExtent(float dp, float percent) {
        this.dp = dp;
        this.percent = percent;
    }

    public static CornerExtent ofDp(float dp) {
        return new CornerExtent(dp, Float.NaN);
    }

    public static CornerExtent ofPercent(float percent) {
        if (percent < 0f || percent > 100f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
        return new CornerExtent(Float.NaN, percent);
    }

    public float toPx(long size, Density density) {
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        return Float.isNaN(this.percent) ? density.toPx(this.dp) : Math.min(width, height) * this.percent / 100f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerExtent && Float.compare(((CornerExtent) other).dp, this.dp) == 0
                && Float.compare(((CornerExtent) other).percent, this.percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.dp) * 31 + Float.hashCode(this.percent);
    }

    @Override
    public String toString() {
        return Float.isNaN(this.percent) ? "CornerSize(size = " + this.dp + ".dp)" : "CornerSize(size = " + this.percent + "%)";
    }
}
