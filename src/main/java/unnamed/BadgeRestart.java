/*
 * The restart block of ForgeSupport.ProBadge: calls the badge again with the saved arguments and
 * the saved changed flags (low bit forced on). kind only tells which return path stored it.
 */
package unnamed;

public final class BadgeRestart implements Action2 {
    public final OwnershipState ownership;
    public final boolean compact;
    public final ActionCallback onClick;
    public final int changed;
    public final int kind;

    public BadgeRestart(OwnershipState ownership, boolean compact, ActionCallback onClick, int changed, int kind) {
        this.ownership = ownership;
        this.compact = compact;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        ForgeSupport.ProBadge(this.ownership, this.compact, this.onClick, (Composer) composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
