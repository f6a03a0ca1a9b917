/*
 * The app colour scheme's composition local under the names ComposeUtils and NumberUtils use:
 * bo2.f.
 */
package unnamed;

public final class SpeedLocals {
    public static final ExecutorWrapper LocalSpeed = bo2.f;
    public static final ExecutorWrapper local = bo2.f;

    private SpeedLocals() {
    }
}
