/*
 * The app colour scheme's composition local under ComposeComponents' name: bo2.f.
 */
package unnamed;

public final class SpeedListLocals {
    public static final ExecutorWrapper colors = bo2.f;

    private SpeedListLocals() {
    }
}
