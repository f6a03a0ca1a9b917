/*
 * Restart block of DriveSettingsToggles.ToggleLayout: composes it again with the same arguments.
 */
package unnamed;

/**
 * Holds one ToggleLayout call's arguments, including the thumb's interaction source and shape, so
 * the call can be replayed unchanged on recomposition.
 */
public final class ToggleLayoutRestart implements or0 {
    public final ChainableModifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final StatsSnapshot colors;
    public final ThumbState thumbState;
    public final OutlineShape thumbShape;
    public final int changed;

    public ToggleLayoutRestart(ChainableModifier modifier, boolean checked, boolean enabled, StatsSnapshot colors,
            ThumbState thumbState, OutlineShape thumbShape, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.thumbState = thumbState;
        this.thumbShape = thumbShape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Calls ToggleLayout again with the saved arguments and the composer passed to invoke. The
        // saved changed flags have their low bit set before being passed through
        // updateChangedFlags.
        DriveSettingsToggles.ToggleLayout(this.modifier, this.checked, this.enabled, this.colors, this.thumbState,
                this.thumbShape, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
