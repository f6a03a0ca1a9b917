/*
 * A closed float range start..end (Kotlin's ClosedFloatingPointRange as progress semantics carry it).
 */
package unnamed;

public final class ValueBounds {
    public final float start;
    public final float end;

    public ValueBounds(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueBounds && ((ValueBounds) other).start == this.start && ((ValueBounds) other).end == this.end;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.start) * 31 + Float.hashCode(this.end);
    }
}
