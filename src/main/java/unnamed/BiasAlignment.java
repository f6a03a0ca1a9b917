/*
 * Places a box of one packed size inside a larger packed space by mapping each bias from -1 to 1
 * onto an offset from 0 to the full leftover space, mirroring the horizontal bias for non-Ltr
 * layouts.
 */
package unnamed;

public final class BiasAlignment implements Alignment2 {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    // Sizes are packed with the width in the high 32 bits and the height in the low 32 bits.
    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        float halfHeightDiff = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.horizontalBias;
        if (layoutDirection != ltr) {
            // Flipping the sign mirrors placement: bias 1 in a non-Ltr layout acts as -1 and gives
            // x 0.
            bias *= -1;
        }
        float halfWidthDiff = (((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f;
        // Example: space width 100 and box width 40 give a half-diff of 30; bias 0 yields 30 and
        // bias 1 yields 60. A box wider than the space gives a negative offset.
        int x = Math.round((bias + 1.0f) * halfWidthDiff);
        // The y value is masked to 32 bits so that a negative y does not spill its sign bits into
        // x.
        return (Math.round((1.0f + this.verticalBias) * halfHeightDiff) & 4294967295L) | (((long) x) << 32);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return new StringBuilder("BiasAlignment(horizontalBias=").append(this.horizontalBias).append(", verticalBias=").append(this.verticalBias).append(')').toString();
    }
}
