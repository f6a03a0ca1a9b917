/*
 * Builds a path from a start point to an end point over an input range, either as a straight line
 * or as a quarter ellipse. The ellipse is re-parametrised by arc length, so equal steps of input
 * move equal distances along the curve. The constructor fixes the geometry and precomputes a
 * 101-entry table that maps a fraction of length to a fraction of angle. setProgress maps an input
 * value to an angle and stores its sine and cosine, and getTangentX and getTangentY read those to
 * give the velocity at that point, so setProgress must run before the tangent getters.
 */
package unnamed;

import java.util.Arrays;

public final class ArcPath {
    public final float arcLength;
    public final float anchorX;
    public final float anchorY;
    /**
     * Set only by setProgress; until then sine and cosine are both zero, so the tangent getters
     * divide by a zero length and return NaN.
     */
    public float cosAngle;
    public final float direction;
    public final float endX;
    public final float endY;
    public final float invRange;
    public final boolean isLinear;
    public final float startX;
    public final float startY;
    public float sinAngle;
    public final float scaledLength;
    public final float[] lookupTable;
    public final float deltaX;
    public final float deltaY;
    public final float rangeStart;
    public final float rangeEnd;

    public ArcPath(int mode, float rangeStart, float rangeEnd, float startX, float startY, float endX, float endY) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        // Mode 1 always flips, mode 4 flips when dy > 0 and mode 5 when dy < 0; every other mode
        // keeps direction 1.
        boolean flip = mode == 1 || (mode != 4 ? mode == 5 && dy < 0.0f : dy > 0.0f);
        this.direction = flip ? -1.0f : 1.0f;
        // Equal rangeStart and rangeEnd make this infinite, so the two bounds must differ.
        this.invRange = 1.0f / (rangeEnd - rangeStart);
        this.lookupTable = new float[101];
        // Mode 3, or a (nearly) zero delta on either axis, is drawn as a straight line
        boolean linear = mode == 3 || Math.abs(dx) < 1.0E-3f || Math.abs(dy) < 1.0E-3f;
        if (linear) {
            float hypot = (float) Math.hypot(dy, dx);
            this.arcLength = hypot;
            // In linear mode anchorX and anchorY hold the displacement per unit of input, and
            // deltaX and deltaY are NaN, so the tangent getters return NaN for such paths.
            this.scaledLength = hypot * invRange;
            this.anchorX = dx * invRange;
            this.anchorY = dy * invRange;
            this.deltaX = Float.NaN;
            this.deltaY = Float.NaN;
        } else {
            // Semi-axes of the ellipse, signed by direction. The anchor is the ellipse centre: the
            // corner (startX, endY), or (endX, startY) when flipped, so angle 0 lands on one
            // endpoint and a quarter turn on the other.
            this.deltaX = dx * direction;
            this.deltaY = dy * (-direction);
            this.anchorX = flip ? endX : startX;
            this.anchorY = flip ? startY : endY;
            float width = endX - startX;
            float height = startY - endY;
            // The shared static ForgeSupport.sinTable serves as scratch space for the cumulative
            // lengths, and indices 1 to 90 are overwritten on every non-linear construction.
            float[] table = ForgeSupport.sinTable;
            float prevX = 0.0f;
            float prevY = height;
            float total = 0.0f;
            // Cumulative arc length at each degree of the quarter ellipse
            for (int step = 1; step < 91; step++) {
                // step * 90.0 / 90.0 equals step, so the angle is step degrees converted to
                // radians.
                double angle = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
                float sin = (float) Math.sin(angle);
                float cos = (float) Math.cos(angle);
                float x = sin * width;
                float y = cos * height;
                // Sums the chord lengths between successive one-degree points, starting from (0,
                // height) at angle 0, so the total approximates the length of the quarter ellipse.
                total += (float) Math.hypot((double) (x - prevX), (double) (y - prevY));
                table[step] = total;
                prevX = x;
                prevY = y;
            }
            this.arcLength = total;
            // After this division table[90] is 1, and each entry is the fraction of total length
            // reached by that degree.
            for (int step = 1; step < 91; step++) {
                table[step] = table[step] / total;
            }
            // Maps evenly spaced length fractions back to angle fractions
            for (int index = 0; index < this.lookupTable.length; index++) {
                float position = ((float) index) / 100.0f;
                int binarySearch = Arrays.binarySearch(table, 0, 91, position);
                if (binarySearch >= 0) {
                    this.lookupTable[index] = ((float) binarySearch) / 90.0f;
                } else if (binarySearch == -1) {
                    this.lookupTable[index] = 0.0f;
                } else {
                    // A miss returns -(insertionPoint) - 1, so lower is the last degree whose
                    // length lies below position, and the result is interpolated toward lower + 1.
                    // Example: with table[44] = 0.49 and table[45] = 0.51, position 0.5 gives (0.5
                    // - 0.49) / 0.02 + 44 = 44.5, which is stored as 44.5 / 90 ≈ 0.494.
                    int lower = (-binarySearch) - 2;
                    float lowerValue = table[lower];
                    this.lookupTable[index] = ((position - lowerValue) / (table[lower + 1] - lowerValue) + ((float) lower)) / 90.0f;
                }
            }
            this.scaledLength = this.arcLength * this.invRange;
        }
        this.isLinear = linear;
    }

    public final float getTangentX() {
        float x = this.deltaX * this.cosAngle;
        float hypot = (float) Math.hypot((double) x, (double) ((-this.deltaY) * this.sinAngle));
        // Rescales the ellipse derivative (deltaX·cos, −deltaY·sin) to length scaledLength, the
        // arc length per unit of input, so speed stays uniform along the curve; direction restores
        // the sign.
        float scale = this.scaledLength / hypot;
        return x * this.direction * scale;
    }

    public final float getTangentY() {
        float x = this.deltaX * this.cosAngle;
        float y = (-this.deltaY) * this.sinAngle;
        float hypot = (float) Math.hypot((double) x, (double) y);
        float scale = this.scaledLength / hypot;
        // Uses the same normalisation as getTangentX but returns the y component.
        return y * this.direction * scale;
    }

    public final void setProgress(float value) {
        // A flipped path measures progress back from rangeEnd, so it runs through the same table
        // in the opposite sense.
        float progress = (this.direction == -1.0f ? this.rangeEnd - value : value - this.rangeStart) * this.invRange;
        float fraction = 0.0f;
        if (!(progress <= 0.0f)) {
            fraction = 1.0f;
            if (!(progress >= 1.0f)) {
                // Progress is below 1 here, so scaled is below 100, index is at most 99 and index
                // + 1 stays inside the 101 entries. Example: progress 0.255 gives index 25 and
                // lands halfway between entries 25 and 26.
                float scaled = progress * 100.0f;
                int index = (int) scaled;
                float[] table = this.lookupTable;
                float start = table[index];
                fraction = (table[index + 1] - start) * (scaled - index) + start;
            }
        }
        // 1.5707964f is pi/2, so the fraction becomes an angle between 0 and a quarter turn.
        double angle = fraction * 1.5707964f;
        this.sinAngle = (float) Math.sin(angle);
        this.cosAngle = (float) Math.cos(angle);
    }
}
