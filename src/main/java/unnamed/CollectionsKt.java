/*
 * Kotlin's collection helpers (kotlin.collections.CollectionsKt) under their own names: the same
 * statics as ListUtils/CollectionUtils, which this class inherits (firstOrNull, lastOrNull,
 * singleOrNull, distinct, plus, last, dropLast ...).
 */
package unnamed;

public class CollectionsKt extends CollectionUtils {
    protected CollectionsKt() {
    }
}
