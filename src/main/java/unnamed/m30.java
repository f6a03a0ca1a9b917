/*
 * A fixed density (Compose's Density(density, fontScale)) under its letter name.
 */
package unnamed;

/**
 * Holds a density and font scale fixed at construction and returns them unchanged from its
 * getters; two instances are equal when both floats compare equal with ==, and the hash combines
 * both floats' hashes.
 */
public final class m30 implements LocalOwner {
    public final float density;
    public final float fontScale;

    public m30(float density, float fontScale) {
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
    public boolean equals(Object other) {
        return other instanceof m30 && ((m30) other).density == this.density && ((m30) other).fontScale == this.fontScale;
    }

    @Override
    public int hashCode() {
        // The density's hash is multiplied by 31 before the font scale's is added, so swapping the
        // two values usually gives a different hash.
        return Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale);
    }
}
