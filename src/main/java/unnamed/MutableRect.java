/*
 * Float rectangle, initially all zero, that can be narrowed in place, tested for emptiness and
 * shifted by a packed offset.
 */
package unnamed;

public final class MutableRect {

    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    public final void intersect(float left, float top, float right, float bottom) {
        // Keeps the larger left and top and the smaller right and bottom. Disjoint rectangles end
        // up with left ≥ right or top ≥ bottom, which isEmpty reports.
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Non-short-circuit | evaluates both tests. Zero width or height counts as empty, so a new
        // rectangle is empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final void translate(long offset) {
        // The long packs the raw bits of x in its high 32 bits and of y in its low 32 bits.
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 4294967295L));
        this.left = x + this.left;
        this.top = y + this.top;
        this.right = this.right + x;
        this.bottom = this.bottom + y;
    }

    @Override
    public final String toString() {
        String leftString = DriveFormatHelper.formatFloat(left);
        String topString = DriveFormatHelper.formatFloat(top);
        String rightString = DriveFormatHelper.formatFloat(right);
        String bottomString = DriveFormatHelper.formatFloat(bottom);
        String result = "MutableRect(" + leftString + ", " + topString + ", " + rightString + ", " + bottomString + ")";
        return result;
    }
}
