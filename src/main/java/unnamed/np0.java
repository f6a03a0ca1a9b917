/*
 * Compose's FontWeight under its letter name: f is the weight (1..1000), a(other) compares two
 * weights, i is W600, from which on a missing bold is synthesized. TypeWeight extends it.
 */
package unnamed;

public abstract class np0 {
    public static final np0 i = new np0(600) {
    };

    public final int f;

    protected np0(int weight) {
        this.f = weight;
    }

    public final int a(np0 other) {
        return Integer.compare(this.f, other.f);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof np0 && ((np0) other).f == this.f;
    }

    @Override
    public int hashCode() {
        return this.f;
    }
}
