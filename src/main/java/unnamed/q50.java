/*
 * A dp value (Compose's Dp) boxed, under its letter name: f is the value; b compares two dp values
 * (equal when both are NaN too, as Dp.equals does on the float bits).
 */
package unnamed;

public final class q50 {
    public final float f;

    public q50(float f) {
        this.f = f;
    }

    public static boolean b(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q50 && b(((q50) other).f, this.f);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.f);
    }

    @Override
    public String toString() {
        return Float.isNaN(this.f) ? "Dp.Unspecified" : this.f + ".dp";
    }
}
