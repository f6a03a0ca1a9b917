/*
 * The restart block of ForgeSupport.StatusToggle: calls it again with the saved arguments and the
 * saved changed flags (low bit forced on). kind is the merged-lambda kind the call site passes.
 */
package unnamed;

public final class StatusToggleRestart implements Action2 {
    public final OwnershipState ownership;
    public final ActionCallback onOpen;
    public final ActionCallback onUpgrade;
    public final int changed;
    public final int kind;

    public StatusToggleRestart(OwnershipState ownership, ActionCallback onOpen, ActionCallback onUpgrade, int changed, int kind) {
        this.ownership = ownership;
        this.onOpen = onOpen;
        this.onUpgrade = onUpgrade;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ForgeSupport.StatusToggle(this.ownership, this.onOpen, this.onUpgrade, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
