/*
 * The shared metadata of an empty scatter map (SlotMaps.emptyGroup) under the name the map helpers
 * read it by.
 */
package unnamed;

public final class LongArrayHolder {
    public static final long[] EMPTY = SlotMaps.emptyGroup;

    private LongArrayHolder() {
    }
}
