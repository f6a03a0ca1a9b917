/*
 * A size given in dp (a corner or component size of the theme's Dimens): toPx gives it in pixels
 * for a density.
 */
package unnamed;

public final class DpHolder {
    public final float dp;

    public DpHolder(float dp) {
        this.dp = dp;
    }

    public float toPx(float density) {
        return this.dp * density;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpHolder && Float.compare(((DpHolder) other).dp, this.dp) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.dp);
    }

    @Override
    public String toString() {
        return "DpHolder(size = " + this.dp + ".dp)";
    }
}
