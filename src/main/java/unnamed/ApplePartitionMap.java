/*
 * Holds an Apple partition map as a block size plus its raw entry list, with value equality over
 * both. filteredEntries offers a view that drops entries describing the map itself, free space or
 * void areas.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ApplePartitionMap {
    /**
     * filteredEntries leaves out entries whose type string equals any of these.
     */
    public static final Set IGNORED_TYPES =
            ArrayUtils.b1(new String[]{"Apple_partition_map", "Apple_Free", "Apple_Void"});
    public final int blockSize;
    public final ArrayList entries;

    public ApplePartitionMap(int i, ArrayList arrayList) {
        this.blockSize = i;
        this.entries = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApplePartitionMap) {
                ApplePartitionMap applePartitionMap = (ApplePartitionMap) obj;
                if (this.blockSize == applePartitionMap.blockSize && this.entries.equals(applePartitionMap.entries)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a new list on each call and keeps the original order. Every entry must be an ApmEntry
     * or the cast throws ClassCastException, and an empty map gives an empty list.
     */
    public final ArrayList filteredEntries() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.entries;
        int size = arrayList2.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList2.get(i);
            i++;
            if (!IGNORED_TYPES.contains(((ApmEntry) obj).type)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Computes 31 * blockSize plus the list hash, using the same two fields equals compares.
     */
    public final int hashCode() {
        Integer valueOf = Integer.valueOf(this.blockSize);
        return this.entries.hashCode() + (valueOf.hashCode() * 31);
    }

    public final String toString() {
        return "ApplePartitionMap(blockSize=" + this.blockSize + ", entries=" + this.entries + ")";
    }
}
