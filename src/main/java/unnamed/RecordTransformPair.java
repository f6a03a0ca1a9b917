/*
 * Holds two transforms as an ordered pair, first and second.
 */
package unnamed;

public class RecordTransformPair {

    public final Transform first;

    public RecordTransformPair(Transform transform1, Transform transform2) {

        this.first = transform1;

        this.second = transform2;

    }

    public final Transform second;

}
