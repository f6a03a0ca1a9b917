/*
 * The collection helpers of CollectionUtils and ListUtils under the name MutableCollectionUtils (inherited statics).
 */
package unnamed;

public final class MutableCollectionUtils extends CollectionUtils {
    private MutableCollectionUtils() {
    }
}
