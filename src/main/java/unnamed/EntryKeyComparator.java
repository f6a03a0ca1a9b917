/*
 * Orders map entries by key (Kotlin compareBy { it.key }); kind 7 is the order the APFS commit
 * writes its blocks in: by block number, ascending. Null keys come first.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    public final int kind;

    public EntryKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable left = (Comparable) ((Map.Entry) a).getKey();
        Comparable right = (Comparable) ((Map.Entry) b).getKey();
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }
}
