/*
 * The source-information trace of a group (Compose's composition stack trace entries). The
 * direct composer records no source information, so groups have no trace entries.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotTraces {
    private SlotTraces() {
    }

    public static ArrayList traceAt(SlotTableReader reader, int group, Integer slot) {
        return new ArrayList();
    }
}
