/*
 * A boxed float text measure: a span's baseline shift (Compose's BaselineShift, fraction of the ascent) in ForgeSupport's span encoder.
 */
package unnamed;

public final class LineHeightSpec {
    public final float value;

    public LineHeightSpec(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LineHeightSpec && ((LineHeightSpec) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }
}
