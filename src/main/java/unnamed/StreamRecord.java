/*
 * An APFS data stream being removed: its id, its extents and the tree keys that hold it (extended
 * attribute records; none for a file's own data).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamRecord {
    public final long streamId;
    public final ArrayList extents;
    public final List keys;

    public StreamRecord(long streamId, ArrayList extents, List keys) {
        this.streamId = streamId;
        this.extents = extents;
        this.keys = keys;
    }
}
