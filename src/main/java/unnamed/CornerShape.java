/*
 * A rectangle with its four corners rounded (Compose's RoundedCornerShape): corner sizes in
 * reading order topStart, topEnd, bottomEnd, bottomStart; start and end follow the layout
 * direction. Radii larger than fits are scaled down together.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds the outline of a rectangle whose four corners have their own rounding, with each corner
 * size given as a CornerExtent. createOutline turns every corner into pixels for the box size and
 * shrinks them all by one factor when neighbouring radii would overlap. It then maps start and end
 * corners to left and right by layout direction and draws the rounded rectangle as an Android
 * Path. Two shapes are equal exactly when their four corner sizes are equal.
 */
public class CornerShape implements fd2, OutlineShape, ShapeSpec, RoundedShape {
    public final CornerExtent topStart;
    public final CornerExtent topEnd;
    public final CornerExtent bottomEnd;
    public final CornerExtent bottomStart;

    public CornerShape(CornerExtent topStart, CornerExtent topEnd, CornerExtent bottomEnd, CornerExtent bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** All four corners the same size. */
    public CornerShape(CornerExtent all) {
        this(all, all, all, all);
    }

    /**
     * copy(topStart, topEnd, bottomEnd, bottomStart) with Kotlin's default mask: a set bit (0
     * topStart, 1 topEnd, 2 bottomEnd, 3 bottomStart) keeps shape's corner.
     */
    public static CornerShape copyWith(CornerShape shape, CornerExtent topStart, CornerExtent topEnd, CornerExtent bottomEnd, CornerExtent bottomStart, int mask) {
        // Example: mask 5 (bits 0 and 2) keeps shape's topStart and bottomEnd and takes the passed
        // topEnd and bottomStart.
        return new CornerShape(
                (mask & 1) != 0 ? shape.topStart : topStart,
                (mask & 2) != 0 ? shape.topEnd : topEnd,
                (mask & 4) != 0 ? shape.bottomEnd : bottomEnd,
                (mask & 8) != 0 ? shape.bottomStart : bottomStart);
    }

    @Override
    public PathWrapper createOutline(long size, LayoutDirection layoutDirection, Density density) {
        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits.
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        float ts = this.topStart.toPx(size, density);
        float te = this.topEnd.toPx(size, density);
        float be = this.bottomEnd.toPx(size, density);
        float bs = this.bottomStart.toPx(size, density);
        float minDimension = Math.min(width, height);
        // The corners on each side are checked against the shorter side, and the top and bottom
        // pairs against the width.
        if (ts + bs > minDimension || te + be > minDimension || ts + te > width || bs + be > width) {
            // Example: a 100 by 40 box with every corner 30: 30+30 > 40, so scale = min(40/60,
            // 100/60) ≈ 0.667 and every radius becomes 20.
            float scale = Math.min(minDimension / Math.max(1e-6f, Math.max(ts + bs, te + be)),
                    width / Math.max(1e-6f, Math.max(ts + te, bs + be)));
            // Radii that already fit are never enlarged.
            scale = Math.min(scale, 1f);
            ts *= scale;
            te *= scale;
            be *= scale;
            bs *= scale;
        }
        // In Rtl the start corners sit on the right, so topStart becomes the top-right radius.
        boolean ltr = layoutDirection != LayoutDirection.Rtl;
        float topLeft = ltr ? ts : te;
        float topRight = ltr ? te : ts;
        float bottomRight = ltr ? be : bs;
        float bottomLeft = ltr ? bs : be;
        Path path = new Path();
        // addRoundRect reads x and y radius pairs clockwise from the top-left corner, so each
        // corner is circular.
        path.addRoundRect(new RectF(0f, 0f, width, height), new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft}, Path.Direction.CW);
        return new PathWrapper(path);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CornerShape)) {
            return false;
        }
        CornerShape o = (CornerShape) other;
        return this.topStart.equals(o.topStart) && this.topEnd.equals(o.topEnd)
                && this.bottomEnd.equals(o.bottomEnd) && this.bottomStart.equals(o.bottomStart);
    }

    @Override
    public int hashCode() {
        return ((this.topStart.hashCode() * 31 + this.topEnd.hashCode()) * 31 + this.bottomEnd.hashCode()) * 31
                + this.bottomStart.hashCode();
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(topStart = " + this.topStart + ", topEnd = " + this.topEnd + ", bottomEnd = "
                + this.bottomEnd + ", bottomStart = " + this.bottomStart + ')';
    }
}
