/*
 * A fixed screen density (Compose's DensityImpl): the density and font scale given at creation,
 * with LocalOwner's conversions built on them.
 */
package unnamed;

/**
 * Holds a density and font scale fixed at creation. The getters feed LocalOwner's conversions, and
 * equality, hash and toString all follow both values.
 */
public final class DensityValue implements LocalOwner {
    public final float density;
    public final float fontScale;

    public DensityValue(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }

    @Override
    public boolean equals(Object obj) {
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching the
        // Float.hashCode values combined below.
        return obj instanceof DensityValue && Float.compare(((DensityValue) obj).density, this.density) == 0
                && Float.compare(((DensityValue) obj).fontScale, this.fontScale) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ')';
    }
}
