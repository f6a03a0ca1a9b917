/*
 * Two lambdas of the drive card (ResultUtils) under their letter name, both (composer, changed):
 * the restart block of a card piece, which runs it again with the same drive and callbacks and the
 * saved changed flags (low bit forced on) - kind 1 DriveStatusSection, 2 DriveStateLine,
 * 3 DriveHeader, 5 DriveStatusChip -, and (kind 0, built from the callbacks and the drive) the
 * state line's status actions DriveStatusChip draws under a drive that is not Ready: "Eject" (as
 * DriveActionButton's, w70 kind 1) while the drive can be ejected (VolumeUiState.ejectable).
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

public final class a80 implements or0 {
    public final FinishWindowsState vol;
    public final DriveCallbacks callbacks;
    public final int changed;
    public final int kind;

    public a80(FinishWindowsState vol, DriveCallbacks callbacks, int changed, int kind) {
        this.vol = vol;
        this.callbacks = callbacks;
        this.changed = changed;
        this.kind = kind;
    }

    /** The status actions of vol. */
    public a80(DriveCallbacks callbacks, FinishWindowsState vol) {
        this(vol, callbacks, 0, 0);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                statusActions(composer, (Integer) changedArg);
                break;
            case 1:
                ResultUtils.DriveStatusSection(this.vol, this.callbacks, composer, flags);
                break;
            case 2:
                ResultUtils.DriveStateLine(this.vol, this.callbacks, composer, flags);
                break;
            case 3:
                ResultUtils.DriveHeader(this.vol, this.callbacks, composer, flags);
                break;
            case 5:
                ResultUtils.DriveStatusChip(this.vol, this.callbacks, composer, flags);
                break;
            default:
                throw new IllegalStateException("restart kind " + this.kind);
        }
        return Unit.INSTANCE;
    }

    private void statusActions(js0 composer, int changed) {
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return;
        }
        if (this.vol.ejectable) {
            composer.V(-1977365412);
            boolean invalid = composer.f(this.callbacks) | composer.f(this.vol);
            Object onClick = composer.K();
            if (invalid || onClick == cw.a) {
                onClick = new w70(this.callbacks, this.vol, 1);
                composer.f0(onClick);
            }
            DriveWidgets.f(bd1.z(R.string.drive_eject, composer), (zq0) onClick, ColorPalette.g, null, true, null,
                    composer, 24576, 40);
        } else {
            composer.V(-1167624924);
        }
        composer.p(false);
    }
}
