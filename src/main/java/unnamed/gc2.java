/*
 * Kotlin sequence terminal operations: U = toList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a sequence into a new list in iteration order.
 */
public final class gc2 {
    private gc2() {
    }

    public static List U(Iterable sequence) {
        // A fresh list each call, empty when the sequence yields nothing.
        ArrayList out = new ArrayList();
        for (Object item : sequence) {
            out.add(item);
        }
        return out;
    }
}
