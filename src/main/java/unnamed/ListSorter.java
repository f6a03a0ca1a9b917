/*
 * Kotlin MutableList.sortWith: sorts the list in place (stable).
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class ListSorter {
    private ListSorter() {
    }

    public static void sort(List list, Comparator comparator) {
        if (list.size() > 1) {
            list.sort(comparator);
        }
    }
}
