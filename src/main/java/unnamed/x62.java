/*
 * Compose's RoundedCornerShape factory under its letter name: a(radius) rounds every corner by
 * radius dp, a (the field) is CircleShape (corners of half the shorter side).
 */
package unnamed;

import android.graphics.Path;

public final class x62 {
    /** CircleShape: every corner 50 percent. */
    public static final w62 a = new Rounded(Float.NaN, 50f);

    private x62() {
    }

    /** RoundedCornerShape(radius.dp). */
    public static w62 a(float radius) {
        return new Rounded(radius, Float.NaN);
    }

    /** A rectangle with all four corners rounded by a fixed radius (dp) or a percentage. */
    static final class Rounded implements w62, Dimension, OutlineShape {
        final float radiusDp;
        final float percent;

        Rounded(float radiusDp, float percent) {
            this.radiusDp = radiusDp;
            this.percent = percent;
        }

        @Override
        public PathWrapper createOutline(long size, LayoutDirection layoutDirection, Density density) {
            float width = Float.intBitsToFloat((int) (size >>> 32));
            float height = Float.intBitsToFloat((int) size);
            float radius = Float.isNaN(this.percent) ? density.toPx(this.radiusDp)
                    : Math.min(width, height) * this.percent / 100f;
            radius = Math.max(0f, Math.min(radius, Math.min(width, height) / 2f));
            Path path = new Path();
            path.addRoundRect(0f, 0f, width, height, radius, radius, Path.Direction.CW);
            return new PathWrapper(path);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Rounded && Float.compare(((Rounded) obj).radiusDp, this.radiusDp) == 0
                    && Float.compare(((Rounded) obj).percent, this.percent) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.radiusDp) * 31 + Float.hashCode(this.percent);
        }

        @Override
        public String toString() {
            return Float.isNaN(this.percent) ? "RoundedCornerShape(" + this.radiusDp + ".dp)" : "CircleShape";
        }
    }
}
