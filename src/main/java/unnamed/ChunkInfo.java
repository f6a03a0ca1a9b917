/*
 * One group the composer found in the slot table while matching keys (Compose's KeyInfo): its
 * key, its object key (qualifier, null when none), its slot location, the number of nodes it
 * holds (size) and its index among the parent's groups.
 */
package unnamed;

public final class ChunkInfo {
    public final int key;
    public final Object qualifier;
    public final int location;
    public final int size;
    public final int index;

    public ChunkInfo(int key, Object qualifier, int location, int size, int index) {
        this.key = key;
        this.qualifier = qualifier;
        this.location = location;
        this.size = size;
        this.index = index;
    }
}
