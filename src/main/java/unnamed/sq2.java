/*
 * A two-way converter between a value and its animation vector (Compose TwoWayConverter) under
 * its letter name: first converts a value to a ValueVector, second back. ComposeRuntimeUtils'
 * pairRegistryA..I are the standard converters built from ai2/zt2 kinds.
 */
package unnamed;

public final class sq2 extends RecordTransformPair {
    /** first and second under the converter's names: value to vector, vector to value. */
    public final Transform toVector;
    public final Transform fromVector;

    public sq2(Transform toVector, Transform fromVector) {
        super(toVector, fromVector);
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
