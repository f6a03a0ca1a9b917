/*
 * Mutable bundle of density, layout direction, canvas and a packed size, with equality and hashing
 * over all four fields.
 */
package unnamed;

public final class DrawParams {
    public LocalOwner density;
    public LayoutDirection layoutDirection;
    public Canvas2 canvas;
    public long size;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DrawParams)) return false;
        DrawParams that = (DrawParams) o;
        return Objects2.equal(density, that.density) &&
                layoutDirection == that.layoutDirection &&
                Objects2.equal(canvas, that.canvas) &&
                SizeUtils.equalsPacked(size, that.size);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on density, layoutDirection and canvas directly, so it throws
        // NullPointerException while any of them is still null.
        int result = density.hashCode();
        result = 31 * result + layoutDirection.hashCode();
        result = 31 * result + canvas.hashCode();
        result = 31 * result + Long.hashCode(size);
        return result;
    }

    @Override
    public String toString() {
        String sizeStr = SizeUtils.toStr(size);
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection +
                ", canvas=" + canvas + ", size=" + sizeStr + ')';
    }
}
