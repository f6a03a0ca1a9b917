/*
 * Restart block of ComposeScreens (driveListScreen): composes it again with the same arguments.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds each argument driveListScreen took in one composition, so that invoke can call
 * driveListScreen again with the same drives list, callbacks, modifier, layout mode and changed
 * bits on the composer it is handed. The second invoke argument is not read.
 */
public final class ex0 implements or0 {
    public final ArrayList drives;
    public final zq0 onRefresh;
    public final kr0 onOpenDrive;
    public final or0 onDriveAction;
    public final kr0 onFormat;
    public final kr0 onEject;
    public final kr0 onConvert;
    public final kr0 onDetails;
    public final zq0 onUnlock;
    public final uf1 modifier;
    public final o12 layoutMode;
    public final zq0 onSettings;
    public final or0 onRootAction;
    public final kr0 onSelect;
    public final kr0 onRemove;
    /**
     * The changed bits of the original call; invoke sets their low bit before passing them through
     * updateChangedFlags, so 0b110 goes in as 0b111.
     */
    public final int changed;

    public ex0(ArrayList drives, zq0 onRefresh, kr0 onOpenDrive, or0 onDriveAction, kr0 onFormat, kr0 onEject, kr0 onConvert, kr0 onDetails, zq0 onUnlock, uf1 modifier, o12 layoutMode, zq0 onSettings, or0 onRootAction, kr0 onSelect, kr0 onRemove, int changed) {
        this.drives = drives;
        this.onRefresh = onRefresh;
        this.onOpenDrive = onOpenDrive;
        this.onDriveAction = onDriveAction;
        this.onFormat = onFormat;
        this.onEject = onEject;
        this.onConvert = onConvert;
        this.onDetails = onDetails;
        this.onUnlock = onUnlock;
        this.modifier = modifier;
        this.layoutMode = layoutMode;
        this.onSettings = onSettings;
        this.onRootAction = onRootAction;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer argument is cast to js0. The drives list is the same ArrayList object the
        // first call got, so the repeated call sees whatever it holds by then.
        ComposeScreens.driveListScreen(this.drives, this.onRefresh, this.onOpenDrive, this.onDriveAction, this.onFormat, this.onEject, this.onConvert, this.onDetails, this.onUnlock, this.modifier, this.layoutMode, this.onSettings, this.onRootAction, this.onSelect, this.onRemove, (js0) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
