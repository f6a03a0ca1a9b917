/*
 * The draw scope as draw lambdas see it (DrawScope implements it): the size being drawn in, dp to
 * pixel conversion, and filled or stroked shapes in a packed-long colour. Offsets, sizes and
 * corner radii are packed floats (x high, y low). The static forms are Kotlin's default-argument
 * calls: bits of mask mark the arguments to take their default (topLeft Offset.Zero, size the
 * rest of the draw area, alpha 1, style fill).
 */
package unnamed;

public interface ColorSample extends Density {
    /** Packed float size of the area being drawn. */
    long getSize();

    /** The same size (the name RangeValueFunction reads it by). */
    default long getPackedRange() {
        return getSize();
    }

    /** dp to pixels (RangeValueFunction's name for toPx). */
    default float toFraction(float dp) {
        return toPx(dp);
    }

    void drawRect(long color, long topLeft, long size, float alpha, int style);

    void drawRect(Object brush, long topLeft, long size, float alpha, Object style);

    void drawRoundRect(long color, long topLeft, long size, long cornerRadius, Object style);

    void drawPath(Object path, long color, Object style);

    void drawPath(Object path, long color, float alpha, Object style);

    /** The size left from topLeft to the bottom-right corner of the draw area. */
    static long remainingSize(ColorSample scope, long topLeft) {
        long size = scope.getSize();
        float w = Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (topLeft >> 32));
        float h = Float.intBitsToFloat((int) size) - Float.intBitsToFloat((int) topLeft);
        return ((long) Float.floatToRawIntBits(w)) << 32 | (Float.floatToRawIntBits(h) & 0xffffffffL);
    }

    /** drawRect(brush, topLeft, size, alpha, style, ...) with defaults: bit 2 topLeft, 4 size, 8 alpha, 16 style. */
    static void drawRect(ColorSample scope, Object brush, long topLeft, long size, float alpha, Object style, int mask) {
        long tl = (mask & 2) != 0 ? 0L : topLeft;
        long sz = (mask & 4) != 0 ? remainingSize(scope, tl) : size;
        float a = (mask & 8) != 0 ? 1f : alpha;
        Object st = (mask & 16) != 0 ? null : style;
        scope.drawRect(brush, tl, sz, a, st);
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, ...) with defaults: bit 2 topLeft, 4 size, 8 cornerRadius, 16 style. */
    static void drawRoundRect(ColorSample scope, long color, long topLeft, long size, long cornerRadius, Object style, int mask) {
        long tl = (mask & 2) != 0 ? 0L : topLeft;
        long sz = (mask & 4) != 0 ? remainingSize(scope, tl) : size;
        long radius = (mask & 8) != 0 ? 0L : cornerRadius;
        Object st = (mask & 16) != 0 ? null : style;
        scope.drawRoundRect(color, tl, sz, radius, st);
    }

    /** drawPath(path, color, style, ...) with defaults: bit 8 style. */
    static void drawPath(ColorSample scope, Object path, long color, Object style, int mask) {
        scope.drawPath(path, color, (mask & 8) != 0 ? null : style);
    }
}
