/*
 * Kotlin's collectionSizeOrDefault: the size of a Collection, else the default (for sizing a list
 * before iterating an Iterable).
 */
package unnamed;

import java.util.Collection;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
