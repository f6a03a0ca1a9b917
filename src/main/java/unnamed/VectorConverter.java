/*
 * A two-way converter between a value and its animation vector (Compose's TwoWayConverter):
 * toVector (the pair's first function) and fromVector (its second).
 */
package unnamed;

public class VectorConverter extends RecordTransformPair {
    public final Transform toVector;
    public final Transform fromVector;

    public VectorConverter(Transform toVector, Transform fromVector) {
        super(toVector, fromVector);
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
