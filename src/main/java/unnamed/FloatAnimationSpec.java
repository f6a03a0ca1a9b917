/*
 * An animation spec (Compose's AnimationSpec / FloatAnimationSpec), held where a Resolver is
 * expected: vectorize gives its form over animation vectors.
 */
package unnamed;

public interface FloatAnimationSpec extends Resolver {
    /** The spec over animation vectors for values the converter turns into vectors (U). */
    VectorizedSpec vectorize(VectorConverter converter);

    /**
     * Resolver's resolve (what AnimateKt's animateValue holds its spec as): an animation spec is
     * turned into its vector form by vectorize, which needs a VectorConverter; a bare converter
     * pair cannot be resolved into Resolver's Response (U).
     */
    @Override
    default Response resolve(RecordTransformPair converter) {
        throw new UnsupportedOperationException("Animation specs are vectorized through vectorize(VectorConverter)");
    }
}
