/*
 * Restart block of ComposeScreens (formatDialog): composes it again with the same arguments.
 */
package unnamed;

/**
 * Keeps the six arguments and the caller's changed flags from the first call, so the recomposer
 * can call invoke with a composer to run formatDialog again and get Unit back.
 */
public final class dv implements or0 {
    public final v70 drive;
    public final ConvertMode initialFs;
    public final or0 onConfirm;
    public final zq0 onDismiss;
    public final zq0 onUnlock;
    public final zq0 onExtraAction;
    /**
     * The original call's changed flags; invoke sets bit 1 on them before passing them through
     * updateChangedFlags.
     */
    public final int changed;

    public dv(v70 drive, ConvertMode initialFs, or0 onConfirm, zq0 onDismiss, zq0 onUnlock, zq0 onExtraAction, int changed) {
        this.drive = drive;
        this.initialFs = initialFs;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onUnlock = onUnlock;
        this.onExtraAction = onExtraAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The second argument is ignored; only the stored flags are passed on.
        ComposeScreens.formatDialog(this.drive, this.initialFs, this.onConfirm, this.onDismiss, this.onUnlock, this.onExtraAction, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
