/*
 * The restart block of ForgeSupport.AboutHeader: calls the header again with the saved arguments
 * and the saved changed flags (low bit forced on).
 */
package unnamed;

public final class AboutHeaderRestart implements Action2 {
    public final OwnershipState ownership;
    public final boolean compact;
    public final ActionCallback onOpen;
    public final ActionCallback onBadgeClick;
    public final ActionCallback onSettings;
    public final int changed;

    public AboutHeaderRestart(OwnershipState ownership, boolean compact, ActionCallback onOpen, ActionCallback onBadgeClick,
            ActionCallback onSettings, int changed) {
        this.ownership = ownership;
        this.compact = compact;
        this.onOpen = onOpen;
        this.onBadgeClick = onBadgeClick;
        this.onSettings = onSettings;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ForgeSupport.AboutHeader(this.ownership, this.compact, this.onOpen, this.onBadgeClick, this.onSettings,
                (Composer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
