/*
 * The baseline shift of a ParagraphStyleSpec (Compose's BaselineShift: a fraction of the font's
 * ascent, positive upwards).
 */
package unnamed;

public final class ShiftSpec {
    public final float multiplier;

    public ShiftSpec(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShiftSpec && Float.compare(((ShiftSpec) other).multiplier, multiplier) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(multiplier);
    }
}
