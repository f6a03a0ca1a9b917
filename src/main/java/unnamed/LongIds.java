/*
 * androidx.collection's EmptyGroup: the metadata of an empty scatter map (all slots empty, the
 * sentinel after the last), which a new map starts from.
 */
package unnamed;

public final class LongIds {
    public static final long[] DEFAULT = {0x80808080808080FFL};

    private LongIds() {
    }
}
