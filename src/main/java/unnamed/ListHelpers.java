/*
 * Kotlin list helpers under the names their callers use: listOf(vararg), first, firstOrNull.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> List<T> listOfVarargs(T[] elements) {
        // An empty array gives the shared empty list; otherwise Arrays.asList gives a fixed-size
        // list backed by the array itself.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object firstOrNull(List list) {
        // Returns null both for an empty list and when the first element is null.
        return list.isEmpty() ? null : list.get(0);
    }
}
