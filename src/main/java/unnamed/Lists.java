/*
 * Kotlin list builders and sortedWith used by the ext code.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    /** An immutable list of one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** A read-only list over the array's elements. */
    public static List listOfAll(Object[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A new list of the elements in the comparator's order (stable). */
    public static List sortedWith(Iterable elements, Comparator comparator) {
        ArrayList out = new ArrayList();
        for (Object element : elements) {
            out.add(element);
        }
        out.sort(comparator);
        return out;
    }
}
