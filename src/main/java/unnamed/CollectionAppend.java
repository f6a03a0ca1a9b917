/*
 * Kotlin's MutableCollection.addAll(Iterable) under the name the drive cache uses (CollectionUtils'
 * statics).
 */
package unnamed;

public final class CollectionAppend extends CollectionUtils {
    private CollectionAppend() {
    }
}
