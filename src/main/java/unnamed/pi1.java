/*
 * Index checks of the list view over a MutableVector (ListView's other kind): same checks as tr1.
 */
package unnamed;

import java.util.List;

public final class pi1 {
    private pi1() {
    }

    public static void a(int index, List list) {
        tr1.a(index, list);
    }

    public static void b(List list, int fromIndex, int toIndex) {
        tr1.b(list, fromIndex, toIndex);
    }
}
