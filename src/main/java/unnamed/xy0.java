/*
 * Kotlin's IndexedValue under its letter name: a = the index, b = the value.
 */
package unnamed;

/**
 * Pairs an int index with a value; equality, hashing and text all use both fields.
 */
public final class xy0 {
    public final int a;
    public final Object b;

    public xy0(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof xy0)) {
            return false;
        }
        xy0 o = (xy0) other;
        return this.a == o.a && Objects2.areEqual(this.b, o.b);
    }

    @Override
    public int hashCode() {
        // The value hash counts as 0 for null. For example, index 2 with a null value hashes to 2
        // × 31 + 0 = 62.
        return Integer.hashCode(this.a) * 31 + (this.b == null ? 0 : this.b.hashCode());
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.a + ", value=" + this.b + ")";
    }
}
