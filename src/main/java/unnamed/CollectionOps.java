/*
 * The collection helpers (CollectionUtils' statics: addAll ...) under the name the path commands
 * call them by.
 */
package unnamed;

public final class CollectionOps extends CollectionUtils {
    private CollectionOps() {
    }
}
