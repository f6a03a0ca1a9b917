/*
 * Holds a timestamp, an entry list and a pending list; the lists are stored as passed, not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingBatch {

    public final long timestamp;
    public final ArrayList entries;
    public final List pending;

    public PendingBatch(long j, ArrayList arrayList, List list) {
        this.timestamp = j;
        this.entries = arrayList;
        this.pending = list;
    }
}
