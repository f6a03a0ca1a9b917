/*
 * Holds the three spring parameters and turns them into a vectorized spec, converting the optional
 * threshold through the supplied converter. Equality and hashing cover all three fields.
 */
package unnamed;

/**
 * Spring animation spec made of a damping ratio, a stiffness and an optional visibility threshold.
 */
public class SpringSpec<T> implements FloatAnimationSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final T visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, T visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    public SpringSpec(T visibilityThreshold) {
        // The default spring uses a damping ratio of 1 and a stiffness of 1500.
        this(1.0f, 1500.0f, visibilityThreshold);
    }

    @Override
    public final VectorizedSpec vectorize(VectorConverter sq) {
        Object threshold = this.visibilityThreshold;
        // A null threshold stays null. Otherwise it is turned into a vector by the converter's
        // toVector function before the MultiSpec is built.
        VectorValue mo = threshold == null ? null : (VectorValue) sq.toVector.apply(threshold);
        return new VectorizedSpring(this.dampingRatio, this.stiffness, mo);
    }

    @Override
    public final boolean equals(Object other) {
        // The floats are compared with ==, and the thresholds with a null-aware equality.
        return other instanceof SpringSpec<?> && (((SpringSpec) other).dampingRatio == this.dampingRatio && ((SpringSpec) other).stiffness == this.stiffness && Objects2.areEqual(((SpringSpec) other).visibilityThreshold, this.visibilityThreshold));
    }

    @Override
    public final int hashCode() {
        // The hash starts from the threshold's hash, or 0 for null. It then folds in the damping
        // ratio and adds the stiffness hash.
        int result = visibilityThreshold != null ? (visibilityThreshold).hashCode() : 0;
        result = ObjectHelpers.mixFloat(this.dampingRatio, result * 31, 31);
        return Float.hashCode(this.stiffness) + result;
    }
}
