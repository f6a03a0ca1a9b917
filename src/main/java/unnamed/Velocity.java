/*
 * A velocity (Compose's Velocity, pixels per second in x and y packed as floats, x high) boxed:
 * a is the packed value. MeasureStrategy (the nested-scroll connection)
 * answers a fling with Velocity(0) (zero velocity consumed).
 */
package unnamed;

public final class Velocity {
    public final long a;

    public Velocity(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Velocity && ((Velocity) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }

    @Override
    public String toString() {
        return "Velocity(" + Float.intBitsToFloat((int) (this.a >> 32)) + ", " + Float.intBitsToFloat((int) this.a) + ") px/sec";
    }
}
