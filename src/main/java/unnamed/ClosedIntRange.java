/*
 * The collection helpers of CollectionUtils and ListUtils under the name ClosedIntRange (inherited statics).
 */
package unnamed;

public final class ClosedIntRange extends CollectionUtils {
    private ClosedIntRange() {
    }
}
