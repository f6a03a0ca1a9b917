/*
 * Kotlin's set helpers (kotlin.collections.SetsKt): setOf(element) and set plus iterable.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    /** A read-only set of the one element. */
    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /** A new insertion-ordered set of the first set's elements followed by the other's. */
    public static LinkedHashSet plus(Set first, Iterable second) {
        LinkedHashSet result = new LinkedHashSet(first);
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }
}
