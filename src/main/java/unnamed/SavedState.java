/*
 * Restored saved state (AndroidX SavedState as AppUtils.restoreBundle builds it): the container of
 * the saved values read from a Bundle.
 */
package unnamed;

public final class SavedState {
    public ItemContainer container;

    public SavedState() {
    }
}
