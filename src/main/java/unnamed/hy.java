/*
 * Restart block of ComposeScreens.convertActions (kind 0 and 1: its two exits): composes it again with the same
 * arguments.
 */
package unnamed;

/**
 * Saves convertActions' arguments and changed flags so that invoke can compose it again with the
 * same arguments. The flags get their low bit forced on through RecomposeScope.updateChangedFlags,
 * and the composer's own second argument is ignored. Kinds 0 and 1 make the same call.
 */
public final class hy implements or0 {
    public final boolean requiresUnlock;
    public final ly form;
    public final zq0 onUnlock;
    public final zq0 onCancel;
    public final zq0 onConvert;
    public final kr0 onAcknowledgeChange;
    public final int changed;
    public final int kind;

    public hy(boolean requiresUnlock, ly form, zq0 onUnlock, zq0 onCancel, zq0 onConvert, kr0 onAcknowledgeChange,
            int changed, int kind) {
        this.requiresUnlock = requiresUnlock;
        this.form = form;
        this.onUnlock = onUnlock;
        this.onCancel = onCancel;
        this.onConvert = onConvert;
        this.onAcknowledgeChange = onAcknowledgeChange;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ComposeScreens.convertActions(this.requiresUnlock, this.form, this.onUnlock, this.onCancel, this.onConvert,
                this.onAcknowledgeChange, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
