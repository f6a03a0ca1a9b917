/*
 * The shared empty control-group array of the open-addressing maps (Compose collection's
 * EmptyGroup): one group word marking every slot empty, plus the sentinel.
 */
package unnamed;

public final class MapGroups {
    public static final long[] emptyGroup = {0x8080808080808080L, -1L};

    private MapGroups() {
    }
}
