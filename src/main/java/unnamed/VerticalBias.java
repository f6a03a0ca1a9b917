/*
 * Places content along one axis by a bias from -1 (start) through 0 (centre) to 1 (end).
 */
package unnamed;

public class VerticalBias implements jj, ij, Alignment {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    /** Offset of content of the given size inside the available space. */
    public final int align(int size, int space) {
        return Math.round(((space - size) / 2.0f) * (1.0f + this.bias));
    }

    /** Offset along a horizontal axis: the bias runs from the end in right-to-left layouts. */
    @Override
    public final int a(int size, int space, LayoutDirection layoutDirection) {
        float resolved = layoutDirection == LayoutDirection.Ltr ? this.bias : -this.bias;
        return Math.round(((space - size) / 2.0f) * (1.0f + resolved));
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
