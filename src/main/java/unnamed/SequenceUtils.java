/*
 * Kotlin sequence helpers (SequencesKt): toList collects a sequence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static List<Object> toList(Iterable<?> sequence) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object element : sequence) {
            list.add(element);
        }
        return list;
    }
}
