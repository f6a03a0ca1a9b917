/*
 * The collection helpers of CollectionUtils and ListUtils under the name CollectionsOf (inherited statics).
 */
package unnamed;

public final class CollectionsOf extends CollectionUtils {
    private CollectionsOf() {
    }
}
