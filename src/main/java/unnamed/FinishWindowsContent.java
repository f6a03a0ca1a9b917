/*
 * Provides composable UI for a finish-on-Windows step. FinishWindowsSection shows a dialog whose
 * content is a FinishScreen built from the state, both callbacks and a SpeedListState read from
 * the composition. DriveStatusMessage draws one status line picked from the state's failed flag,
 * readOnly flag and readOnlyReason. Both functions register an updater on the restart scope so the
 * composer can call them again with the same arguments.
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

import java.util.List;

public abstract class FinishWindowsContent {
    /**
     * Three string resource IDs in a fixed display order: why, what, time.
     */
    public static final List finishReasons = ComposeScreens.listOfVarargs(new Integer[]{Integer.valueOf((int) R.string.finish_windows_why), Integer.valueOf((int) R.string.finish_windows_what), Integer.valueOf((int) R.string.finish_windows_time)});

    /**
     * i is the caller's change bitmask, with one slot per parameter: the state uses bits masked by
     * 6, onCancel by 48 and onDone by 384. A slot that is zero means the change is unknown, so the
     * composer is asked.
     */
    public static final void FinishWindowsSection(FinishWindowsState finishWindowsState, ActionCallback onCancel, ActionCallback onDone, Composer composer, int i) {
        int i2;
        onCancel.getClass();
        onDone.getClass();
        composer.startRestartGroup(1697221274);
        if ((i & 6) == 0) {
            // Bit 8 selects changedInstance instead of changed for the state. The result is stored
            // as 4 for changed and 2 for unchanged.
            boolean stateChanged = (i & 8) == 0 ? composer.changed(finishWindowsState) : composer.changedInstance(finishWindowsState);
            if (stateChanged) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(onCancel) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onDone) ? 256 : 128;
        }
        // 147 is 1|2|16|128. i2 & 147 equals 146 only when all three parameters report unchanged
        // and bit 0 is clear, and only then may the body be skipped.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            SpeedListState speedListState = (SpeedListState) composer.consume(LocalSpeedListState.current);
            // (i2 >> 6 & 14) moves onDone's slot down to the low bits. For example, 256 >> 6 gives
            // 4, which marks onDone as changed for showDialog. 3072 is added to those bits.
            ByteWriter.showDialog(onDone, false, false, RememberUtils.rememberBrush(-844093657, new FinishScreen(speedListState, onDone, finishWindowsState, onCancel), composer), composer, (i2 >> 6 & 14) | 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // A scope is returned only when recomposition may be needed. The updater reruns this
        // function with the original i, not with i2.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            FinishWindowsSectionUpdater finishWindowsSectionUpdater = new FinishWindowsSectionUpdater(finishWindowsState, onCancel, onDone, i, 0);
            scope.block = finishWindowsSectionUpdater;
        }
    }

    public static final void DriveStatusMessage(FinishWindowsState finishWindowsState, Composer composer, int i) {
        finishWindowsState.getClass();
        composer.startRestartGroup(1196587844);
        // Unlike FinishWindowsSection, the caller's slot is never checked first: the composer is
        // always asked whether the state changed.
        int i2 = i | (composer.changed(finishWindowsState) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            // failed takes priority over readOnly, and readOnlyReason is only looked at when both
            // are false.
            if (finishWindowsState.failed) {
                composer.startReplaceableGroup(-1130314793);
                ForgeUtils.drawStatusText(R.string.drive_finish_failed, true, composer, 48, 0);
                composer.endReplaceableGroup(false);
            } else {
                boolean z = finishWindowsState.y; // finishable: the card's "Finish for Windows" (index 24)
                if (z) {
                    composer.startReplaceableGroup(-1130312258);
                    ForgeUtils.drawStatusText(R.string.drive_read_only_finishable, true, composer, 48, 0);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-679852689);
                    WriteLimit reason = finishWindowsState.readOnlyReason;
                    // A null reason draws nothing, but it still opens a group with its own key so
                    // the start and end calls stay balanced.
                    if (reason == null) {
                        composer.startReplaceableGroup(-679852690);
                    } else {
                        composer.startReplaceableGroup(-679852689);
                        int messageRes;
                        // The messages are matched by ordinal, so adding or reordering
                        // ReadOnlyReason constants means updating this switch. Any ordinal above 6
                        // goes to unreachable and returns before the groups are closed.
                        switch (reason.ordinal()) {
                            case 0:
                                messageRes = R.string.drive_read_only_write_protected;
                                break;
                            case 1:
                                messageRes = R.string.drive_read_only_needs_windows;
                                break;
                            case 2:
                                messageRes = R.string.drive_read_only_hibernated;
                                break;
                            case 3:
                                messageRes = R.string.drive_read_only_unknown_log;
                                break;
                            case 4:
                                messageRes = R.string.drive_read_only_newer_log;
                                break;
                            case 5:
                                messageRes = R.string.drive_read_only_unsafe_writes;
                                break;
                            case 6:
                                messageRes = R.string.drive_read_only_unsupported;
                                break;
                            default:
                                Diagnostics.unreachable();
                                return;
                        }
                        ForgeUtils.drawStatusText(messageRes, true, composer, 48, 0);
                    }
                    // Two ends are needed: one for the null/non-null group and one for the outer
                    // -679852689 group.
                    composer.endReplaceableGroup(false);
                    composer.endReplaceableGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            DriveStatusMessageUpdater driveStatusMessageUpdater = new DriveStatusMessageUpdater(finishWindowsState, i, 1);
            scope.block = driveStatusMessageUpdater;
        }
    }
}
