/*
 * A pair of opcodes (redo, undo) compared by value, as the "usual" log-record check matches them.
 */
package unnamed;

/**
 * An immutable pair of possibly null Integer values with value equality, so it can serve as a map
 * key or a set element.
 */
public final class RangePair {
    public final Integer first;
    public final Integer second;

    public RangePair(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangePair)) {
            return false;
        }
        RangePair that = (RangePair) other;
        return Objects2.equal(this.first, that.first) && Objects2.equal(this.second, that.second);
    }

    @Override
    public int hashCode() {
        // A null part hashes as 0; for example (1, 2) gives 1 * 31 + 2 = 33, and (null, 2) gives
        // 2.
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
