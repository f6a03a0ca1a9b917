/*
 * Immutable rectangle of four long edges, with equality and hashing over all four; the edges are
 * compared through Bits.isEqual rather than with ==.
 */
package unnamed;

public final class LongBounds {
    public final long left;
    public final long top;
    public final long right;
    public final long bottom;

    public LongBounds(long left, long top, long right, long bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof LongBounds)) return false;
        LongBounds longBounds = (LongBounds)object;
        long l = longBounds.left;
        if (!Bits.isEqual(this.left, l)) return false;
        if (!Bits.isEqual(this.top, longBounds.top)) return false;
        if (!Bits.isEqual(this.right, longBounds.right)) return false;
        if (!Bits.isEqual(this.bottom, longBounds.bottom)) return false;
        return true;
    }

    public final int hashCode() {
        int n = Bits.NONE;
        // Folds left, top and right through Formatter2.hashLong with 31, then adds
        // Long.hashCode(bottom), so the hash covers the same four fields that equals checks.
        int n2 = Formatter2.hashLong(Formatter2.hashLong(Long.hashCode(this.left) * 31, 31, this.top), 31, this.right);
        long l = this.bottom;
        return Long.hashCode(l) + n2;
    }
}
