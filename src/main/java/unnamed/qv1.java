/*
 * A pair of values (Kotlin's Pair) under its letter name: f and first hold the first value, g and
 * second the second. ValuePair is the same pair, so a pair made by ValuePair is a qv1 too.
 */
package unnamed;

import java.util.Objects;

public class qv1 {
    public final Object f;
    public final Object g;
    public final Object first;
    public final Object second;

    public qv1(Object first, Object second) {
        this.f = first;
        this.g = second;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof qv1)) {
            return false;
        }
        qv1 that = (qv1) other;
        return Objects.equals(f, that.f) && Objects.equals(g, that.g);
    }

    @Override
    public int hashCode() {
        return (f == null ? 0 : f.hashCode()) * 31 + (g == null ? 0 : g.hashCode());
    }

    @Override
    public String toString() {
        return "(" + f + ", " + g + ")";
    }
}
