/*
 * A ripple indication (Compose's ripple(bounded, radius, color)) as the callers build it:
 * create(bounded, radius, mask) with Kotlin's default mask (bit 1 bounded = true, bit 2 radius =
 * Dp.Unspecified, bit 4 color = Color.Unspecified). The value is the indication a clickable takes;
 * the clickables of this runtime draw no press feedback, so it is carried, not drawn.
 */
package unnamed;

public final class Ripples implements dz0 {
    public final boolean bounded;
    public final float radius;
    public final long color;

    public Ripples(boolean bounded, float radius, long color) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }

    public static Ripples create(boolean bounded, float radius, int mask) {
        return new Ripples((mask & 1) != 0 || bounded, (mask & 2) != 0 ? Float.NaN : radius, ColorCodec.Unspecified);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Ripples)) {
            return false;
        }
        Ripples o = (Ripples) obj;
        return o.bounded == this.bounded && Float.compare(o.radius, this.radius) == 0 && o.color == this.color;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(this.bounded) * 31 + Float.hashCode(this.radius)) * 31 + Long.hashCode(this.color);
    }
}
