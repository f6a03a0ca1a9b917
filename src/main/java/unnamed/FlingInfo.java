/*
 * Immutable record of a fling's initial velocity, distance and duration, with value equality.
 */
package unnamed;

public final class FlingInfo {

    public final float initialVelocity;

    public final float distance;

    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof FlingInfo)) {
            return false;
        }
        final FlingInfo flingInfo = (FlingInfo) p1;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==. This keeps
        // equals in step with Float.hashCode.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, flingInfo.distance) != 0) {
            return false;
        }
        return this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // The hash folds the three fields with multiplier 31, in the same order that equals checks
        // them.
        int i = Float.hashCode(this.initialVelocity) * 31;
        int i2 = HashingUtils.hashFloat(this.distance, i, 31);
        return Long.hashCode(this.duration) + i2;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = HashingUtils.builderWithFloats("FlingInfo(initialVelocity=", this.initialVelocity,
                ", distance=", this.distance, ", duration=");
        return HashingUtils.appendLongAndClose(this.duration, ")", builder);
    }
}
