/*
 * Animates every component of a vector with the same float animation.
 */
package unnamed;

/**
 * Animates a vector by applying one float spec to each component independently, giving either the
 * value or the velocity vector at a play time.
 */
public final class VectorSpecAdapter {
    public final FloatSpec spec;

    public VectorSpecAdapter(FloatSpec spec) {
        this.spec = spec;
    }

    /**
     * The result starts as a zero vector sized like initial, then slot i gets the spec's value for
     * component i. target and initialVelocity need at least that many components, or get fails out
     * of bounds.
     */
    public ValueVector computeVector(long playTime, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        ValueVector result = initial.newVector();
        for (int i = 0; i < result.getSize(); i++) {
            result.set(i, this.spec.getValue(playTime, initial.get(i), target.get(i), initialVelocity.get(i)));
        }
        return result;
    }

    /**
     * Same loop, but sized from initialVelocity and filled with getVelocity.
     */
    public ValueVector computeValueVector(long playTime, ValueVector initial, ValueVector target, ValueVector initialVelocity) {
        ValueVector result = initialVelocity.newVector();
        for (int i = 0; i < result.getSize(); i++) {
            result.set(i, this.spec.getVelocity(playTime, initial.get(i), target.get(i), initialVelocity.get(i)));
        }
        return result;
    }
}
