/*
 * The drive card's content (ResultUtils.DriveStateLine's card, a column scope lambda) under its
 * letter name: the header (DriveHeader, with DriveStatusSection for a Ready drive), then a Ready
 * drive's details (DriveDetailsContent; what the Files app sees shows while the card is expanded)
 * or, for any other drive, its state (DriveStatusChip).
 */
package unnamed;

public final class i80 implements pr0 {
    public final FinishWindowsState vol;
    public final DriveCallbacks callbacks;
    public final boolean canToggle;
    public final mi1 expanded;

    public i80(FinishWindowsState vol, DriveCallbacks callbacks, boolean canToggle, mi1 expanded) {
        this.vol = vol;
        this.callbacks = callbacks;
        this.canToggle = canToggle;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.N(changed & 1, (changed & 0x11) != 0x10)) {
            composer.Q();
            return Unit.INSTANCE;
        }
        ResultUtils.DriveHeader(this.vol, this.callbacks, composer, 0);
        if (this.vol.c == VolumeStatus.Ready) {
            composer.V(1060203446);
            boolean open = this.canToggle && (Boolean) this.expanded.getValue();
            ResultUtils.DriveDetailsContent(this.vol, this.callbacks, open, composer, 0);
        } else {
            composer.V(1060213103);
            ResultUtils.DriveStatusChip(this.vol, this.callbacks, composer, 0);
        }
        composer.p(false);
        return Unit.INSTANCE;
    }
}
