/*
 * The density and font scale of a screen, read from its display metrics and configuration, with
 * the converter that maps font sizes for that scale.
 */
package unnamed;

/**
 * Holds a screen's density and font scale, with an optional font-size converter, as a value type:
 * equals and hashCode both cover all three fields.
 */
public final class ScreenDensity implements Density {
    public final float density;
    public final float fontScale;
    public final Object converter;

    public ScreenDensity(float density, float fontScale, Object converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    public ScreenDensity(float density, float fontScale) {
        // With a null converter, an instance equals only others whose converter is also null.
        this(density, fontScale, null);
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
        if (!(obj instanceof ScreenDensity)) {
            return false;
        }
        ScreenDensity o = (ScreenDensity) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.density, o.density) == 0 && Float.compare(this.fontScale, o.fontScale) == 0
                && java.util.Objects.equals(this.converter, o.converter);
    }

    @Override
    public int hashCode() {
        // A null converter contributes 0, so the hash then depends only on the two floats.
        return (Float.hashCode(this.density) * 31 + Float.hashCode(this.fontScale)) * 31
                + (this.converter == null ? 0 : this.converter.hashCode());
    }

    @Override
    public String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter="
                + this.converter + ')';
    }
}
