/*
 * A colour as four float components from 0 to 1 (red, green, blue, alpha).
 */
package unnamed;

/**
 * Holds a colour as four floats and packs it into one ARGB int; equals and hashCode both work on
 * raw float bits, so equal colours hash alike.
 */
public final class RgbaColor {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public RgbaColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Each component is scaled by 255 and rounded, then shifted into its byte, alpha highest: red
     * 1, green 0, blue 0, alpha 1 gives 0xFFFF0000.
     */
    public int toArgb() {
        return Math.round(this.alpha * 255f) << 24 | Math.round(this.red * 255f) << 16
                | Math.round(this.green * 255f) << 8 | Math.round(this.blue * 255f);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RgbaColor)) {
            return false;
        }
        RgbaColor o = (RgbaColor) obj;
        // Float.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, which matches
        // Float.hashCode.
        return Float.compare(o.red, this.red) == 0 && Float.compare(o.green, this.green) == 0
                && Float.compare(o.blue, this.blue) == 0 && Float.compare(o.alpha, this.alpha) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(this.red) * 31 + Float.hashCode(this.green)) * 31 + Float.hashCode(this.blue)) * 31
                + Float.hashCode(this.alpha);
    }

    @Override
    public String toString() {
        return "RgbaColor(" + this.red + ", " + this.green + ", " + this.blue + ", " + this.alpha + ")";
    }
}
