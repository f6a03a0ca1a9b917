/*
 * Reads the packed group table of a slot table (five ints per group).
 */
package unnamed;

public final class SlotTableUtils {
    private SlotTableUtils() {
    }

    /** Where group's slots start among the table's slots. */
    public static int slotAnchor(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
