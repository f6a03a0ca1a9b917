/*
 * Compose's updateChangedFlags under the name the restart blocks of the merged callbacks use:
 * update turns a caller's changed flags into the ones a recomposed call passes on.
 */
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return RecomposeScope.updateChangedFlags(flags);
    }
}
