/*
 * Holds four fields filled by two constructors. One cuts each Extent at the unit boundaries of a
 * DirectoryBlock and stores the pieces, in order, as payload. The other stores its arguments as
 * given. readRun reads a start value and a capped number of following values from a BlockEntry,
 * reduces the filter's remaining count, and appends the new AppStateHelper to runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ExtentSplitter {
    public final Object primary;
    public final Object secondary;
    public final long value;
    public final Object payload;
    /**
     * The same four values under the names the exFAT editor reads for an open file: the folder
     * listing it (primary), its located entry set (secondary), its valid data length (value) and
     * its Allocation (payload).
     */
    public final Object directory;
    public final Object parent;
    public final long startOffset;
    public final Object segments;
    /** The split extents (payload) under the format steps' name: the journal's extents. */
    public final Object extents;

    // Splits every extent at the unit boundaries of the block.
    public ExtentSplitter(ClusterGeometry block, long value, ArrayList extents, LocatedSet mapping) {
        this.primary = block;
        this.value = value;
        this.secondary = mapping;
        ArrayList splitExtents = new ArrayList<>();
        int size = extents.size();
        int index = 0;

        while (index < size) {
            Object item = extents.get(index);
            index++;
            Extent it = (Extent) item;
            ClusterGeometry layout = (ClusterGeometry) this.primary;
            ArrayList parts = new ArrayList<>();
            long pos = it.start;
            long segEnd = it.length + pos;

            // A zero-length extent yields no parts; each pass ends a part at the extent's end or
            // the next boundary, whichever is first.
            while (pos < segEnd) {
                // Asks offsetOf for the unit after the one holding pos. With startOffset 0 and
                // unitSize 4, extent (5, 6) asks for unit 2 and then 3; if these are 8 and 12, the
                // parts are (5, 3) and (8, 3).
                long boundary = layout.offsetOf((pos - layout.startOffset) / layout.unitSize + 1L);
                long clipEnd = Math.min(segEnd, boundary);
                parts.add(new Extent(pos, clipEnd - pos));
                pos = clipEnd;
            }

            CollectionHelpers.addAll(splitExtents, parts);
        }
        this.payload = splitExtents;
        this.directory = this.primary;
        this.parent = this.secondary;
        this.startOffset = this.value;
        this.segments = this.payload;
        this.extents = this.payload;
    }

    public static final AppStateHelper readRun(java.util.Iterator entry, FilterState state, long limit, ArrayList runs) {
        long start = ((Number) entry.next()).longValue();
        // At most limit values are read even when more remain; the count is cast to int after the
        // cap.
        int count = (int) Math.min(state.remaining, limit);
        long[] clusters = new long[count];

        for (int i = 0; i < count; ++i) {
            clusters[i] = ((Number) entry.next()).longValue();
        }

        // Decremented by what was read, so repeated calls drain remaining in limit-sized runs.
        state.remaining -= (long) count;
        AppStateHelper session = new AppStateHelper(start, clusters);
        runs.add(session);
        return session;
    }

    public ExtentSplitter(EntrySource source, EntryContext context, long value, EntryDetails details) {
        this.primary = source;
        this.secondary = context;
        this.value = value;
        this.payload = details;
        this.directory = source;
        this.parent = context;
        this.startOffset = value;
        this.segments = details;
        this.extents = details;
    }
}
