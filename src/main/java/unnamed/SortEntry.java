/*
 * A position held in a GapBuffer slot table: offset is the index of the group it marks, kept
 * current by the writer as groups are inserted and removed (-1 once the group is gone).
 * The change-list operations name it SortEntry; Anchor is the same thing.
 */
package unnamed;

public class SortEntry {
    public int offset;

    public SortEntry(int offset) {
        this.offset = offset;
    }

    /** True while the marked group is still in its table. */
    public final boolean isValid() {
        return this.offset >= 0;
    }
}
