/*
 * Kotlin compareBy(vararg selectors): orders by the first selector's Comparable value, then the
 * next on a tie, with null before any value.
 */
package unnamed;

import java.util.Comparator;

public final class Comparisons {
    private Comparisons() {
    }

    public static Comparator compareByAll(Transform... selectors) {
        return (a, b) -> {
            for (Transform selector : selectors) {
                Comparable x = (Comparable) selector.invoke(a);
                Comparable y = (Comparable) selector.invoke(b);
                int c = x == y ? 0 : x == null ? -1 : y == null ? 1 : x.compareTo(y);
                if (c != 0) {
                    return c;
                }
            }
            return 0;
        };
    }
}
