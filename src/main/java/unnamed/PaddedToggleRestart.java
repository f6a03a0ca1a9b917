/*
 * Restart block of DriveSettingsToggles.PaddedToggle: composes it again with the same arguments.
 */
package unnamed;

/**
 * Saves the arguments of one PaddedToggle call so the same call can be replayed when the
 * composition restarts this scope.
 */
public final class PaddedToggleRestart implements or0 {
    public final boolean checked;
    public final ChainableModifier modifier;
    public final boolean enabled;
    public final StatsSnapshot colors;
    public final int changed;

    public PaddedToggleRestart(boolean checked, ChainableModifier modifier, boolean enabled, StatsSnapshot colors, int changed) {
        this.checked = checked;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 1 is set on the saved changed flags before they are passed on, so the replayed call
        // is marked as forced rather than skipped as unchanged.
        DriveSettingsToggles.PaddedToggle(this.checked, this.modifier, this.enabled, this.colors, (UiComposer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
