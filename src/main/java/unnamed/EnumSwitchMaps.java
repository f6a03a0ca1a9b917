/*
 * Builds a table from ResolutionSpec ordinals to consecutive case numbers (0 to 1, 1 to 2, 2 to 3)
 * and keeps it in $SwitchMap$unnamed$pm2. Any entry left at 0 stands for an ordinal that has no
 * case.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$pm2;

    static {
        int[] toggleMap = new int[ToggleKind.values().length];
        try {
            toggleMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            toggleMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] resolutionMap = new int[ResolutionSpec.values().length];
        try {
            resolutionMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            resolutionMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            resolutionMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$pm2 = resolutionMap;
    }
}
