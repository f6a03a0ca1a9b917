/*
 * Three ints as one value (ViewUtils.intTriple).
 */
package unnamed;

/**
 * An immutable value of three ints whose equality, hash and parenthesized text are all built from
 * the same three fields, so it can serve as a map key.
 */
public final class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntTriple && ((IntTriple) other).first == this.first && ((IntTriple) other).second == this.second
                && ((IntTriple) other).third == this.third;
    }

    @Override
    public int hashCode() {
        // A polynomial hash with multiplier 31: (1, 2, 3) gives (1*31+2)*31+3 = 1026.
        return (this.first * 31 + this.second) * 31 + this.third;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
