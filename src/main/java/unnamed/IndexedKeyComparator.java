/*
 * Sorts integer indexes ascending by the sortKey of the IndexedEntry each one selects in entries;
 * both mode branches do the same thing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class IndexedKeyComparator implements Comparator {
    public final int mode;
    public final ArrayList entries;

    public IndexedKeyComparator(int mode, ArrayList entries) {
        this.mode = mode;
        this.entries = entries;
    }

    @Override
    public int compare(Object a, Object b) {
        // Arguments must be Numbers within the bounds of entries. Indexes 3 and 0 with keys 5 and
        // 9 give a negative result, so 3 comes first.
        int indexA = ((Number) a).intValue();
        int indexB = ((Number) b).intValue();

        if (mode == 0) {
            long keyA = ((IndexedEntry) entries.get(indexA)).sortKey;
            long keyB = ((IndexedEntry) entries.get(indexB)).sortKey;
            return Long.valueOf(keyA).compareTo(keyB);
        }
        else {
            long keyA = ((IndexedEntry) entries.get(indexA)).sortKey;
            long keyB = ((IndexedEntry) entries.get(indexB)).sortKey;
            return Long.valueOf(keyA).compareTo(keyB);
        }
    }
}
