/*
 * The collection helpers of CollectionUtils and ListUtils under the name ListExtensions (inherited statics).
 */
package unnamed;

public final class ListExtensions extends CollectionUtils {
    private ListExtensions() {
    }
}
