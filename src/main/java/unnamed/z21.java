/*
 * Helpers merged under the letter name z21: R is Compose's updateChangedFlags (the changed
 * flags a restart block passes when it runs a composable again).
 */
package unnamed;

public final class z21 {
    private z21() {
    }

    public static int R(int flags) {
        return RecomposeScope.updateChangedFlags(flags);
    }
}
