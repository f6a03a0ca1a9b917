/*
 * Shared constants of the open-addressed slot maps (SlotHashMap): emptyGroup is the metadata of
 * a map with no slots (a sentinel byte, then an all-empty word).
 */
package unnamed;

public final class SlotMaps {
    public static final long[] emptyGroup = {0x80808080808080FFL, 0x8080808080808080L};

    private SlotMaps() {
    }
}
