/*
 * The collection helpers of CollectionUtils and ListUtils under the name CollectionHelpers (inherited statics).
 */
package unnamed;

public final class CollectionHelpers extends CollectionUtils {
    private CollectionHelpers() {
    }
}
