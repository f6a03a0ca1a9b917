/*
 * Places content along one axis by a bias from -1 (start) through 0 (centre) to 1 (end).
 */
package unnamed;

public final class VerticalBias implements jj, ij {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    /** Offset of content of the given size inside the available space. */
    public final int align(int size, int space) {
        return Math.round(((space - size) / 2.0f) * (1.0f + this.bias));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof VerticalBias && Float.compare(((VerticalBias) obj).bias, this.bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public String toString() {
        return "Vertical(bias=" + this.bias + ')';
    }
}
