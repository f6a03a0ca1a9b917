/*
 * A copy of four edges (left, top, right, bottom) in pixels.
 */
package unnamed;

/**
 * Immutable four-edge value compared by value: equal when all four edges match, with a hash built
 * from the same edges.
 */
public final class RectHolder {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RectHolder(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test rejects null and other types, so equals returns false for them
        // instead of throwing.
        if (!(obj instanceof RectHolder)) {
            return false;
        }
        RectHolder other = (RectHolder) obj;
        return this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Edges (0, 0, 10, 20) give ((0*31+0)*31+10)*31+20 = 330; large edges simply wrap in int
        // arithmetic.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }
}
