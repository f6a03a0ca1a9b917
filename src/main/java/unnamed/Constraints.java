/*
 * Boxed layout constraints (Compose's Constraints as an object): value is the packed long of
 * LayoutNode.Limits (min/max width and height).
 */
package unnamed;

public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Constraints && ((Constraints) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Constraints(" + Long.toHexString(this.value) + ")";
    }
}
