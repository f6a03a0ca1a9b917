/*
 * A duration-based animation over vectors: getSize is its duration and getOffset its delay in
 * milliseconds; computeVector gives the value and computeValueVector the velocity at a play time
 * (nanoseconds) for the given start, end and initial velocity.
 */
package unnamed;

public interface AnimationVectorSpec {
    int getSize();

    int getOffset();

    ValueVector computeVector(long playTime, ValueVector initial, ValueVector target, ValueVector initialVelocity);

    ValueVector computeValueVector(long playTime, ValueVector initial, ValueVector target, ValueVector initialVelocity);
}
