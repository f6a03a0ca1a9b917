/*
 * Orders map entries (kind 15: by their Long keys, ascending).
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Sorts map entries by their numeric keys, ascending; kind 15 is the only known order, so any
 * other kind throws on its first compare.
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind != 15) {
            throw new IllegalStateException("No entry order of kind " + this.kind);
        }
        // Keys must be Numbers; Long.compare avoids the overflow that subtracting them could
        // cause.
        return Long.compare(((Number) ((Map.Entry) a).getKey()).longValue(), ((Number) ((Map.Entry) b).getKey()).longValue());
    }
}
