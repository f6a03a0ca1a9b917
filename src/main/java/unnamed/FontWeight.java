/*
 * Compose's FontWeight: f is the weight (1..1000), a(other) compares two
 * weights, i is W600, from which on a missing bold is synthesized. TypeWeight extends it.
 */
package unnamed;

public abstract class FontWeight {
    public static final FontWeight i = new FontWeight(600) {
    };

    public final int f;

    protected FontWeight(int weight) {
        this.f = weight;
    }

    public final int a(FontWeight other) {
        return Integer.compare(this.f, other.f);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeight && ((FontWeight) other).f == this.f;
    }

    @Override
    public int hashCode() {
        return this.f;
    }
}
