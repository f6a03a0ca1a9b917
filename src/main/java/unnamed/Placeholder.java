/*
 * A stand-in identified only by its index: the key of a lazy item whose factory gave none, or an
 * entry a placeholder registry holds while its content is composed. Two placeholders with the same
 * index are equal.
 */
package unnamed;

public final class Placeholder {
    public final int index;

    public Placeholder(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Placeholder && ((Placeholder) obj).index == this.index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    @Override
    public String toString() {
        return "Placeholder(index=" + this.index + ")";
    }
}
