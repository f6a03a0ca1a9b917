/*
 * The app colour scheme's composition local under FinishWindowsContent's name: bo2.f.
 */
package unnamed;

public final class LocalSpeedListState {
    public static final ExecutorWrapper current = bo2.f;

    private LocalSpeedListState() {
    }
}
