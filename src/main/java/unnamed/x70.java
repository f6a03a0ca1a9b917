/*
 * The drive card's when-mapping over a released drive's state (Kotlin's WhenMappings under its
 * letter name): $SwitchMap$unnamed$gb0[state.ordinal()] is 1 for a drive ejected while its volume
 * was dirty (work left unfinished) and 0 for every other state.
 */
package unnamed;

public final class x70 {
    public static final int[] $SwitchMap$unnamed$gb0;

    static {
        int[] map = new int[DriveState.values().length];
        map[DriveState.Dirty.ordinal()] = 1;
        $SwitchMap$unnamed$gb0 = map;
    }

    private x70() {
    }
}
