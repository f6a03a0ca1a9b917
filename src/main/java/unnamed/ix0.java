/*
 * The drive list's item content under its letter name: for item index it draws that drive's card
 * (a ContentCard) with the drive's name, then the status part chosen by its VolumeStatus - a chip
 * and a status line as ResultUtils.DriveStatusChip words them, for a Ready drive after the names
 * of its volumes - and the card's buttons: "Allow"
 * (asks again for USB permission, the callbacks' askAgain) while the drive waits for or was refused
 * permission, and "Open in Files" / "Format as ..." / "Eject" (the drive's key to onOpenDrive /
 * onDriveAction with the drive's format choice, which opens the format sheet / onFormat, the slot
 * MainScreenContent fills with DriveAction mode 0: release the drive) when it is Ready, "Turn on
 * writing" (onDetails: the write notice, Dialogs.writeNoticeDialog) while its write terms are pending,
 * and "Finish for Windows" (onSelect, as ResultUtils.DriveActionButton's w70 kind 3) while the card's
 * y is set (a volume whose journal has records to replay).
 */
package unnamed;

import com.ralsafen.ntfsforge.R;

import java.util.List;

public final class ix0 {
    private final List items;
    private final jq callbacks;

    public ix0(List items, jq callbacks) {
        this.items = items;
        this.callbacks = callbacks;
    }

    /** (item scope, index, composer, changed): the card of items[index]. */
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
        js0 composer = (js0) composerArg;
        int changed = ((Number) changedArg).intValue();
        int position = ((Number) index).intValue();
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(position) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 0x91) != 0x90)) {
            FinishWindowsState drive = (FinishWindowsState) this.items.get(position);
            ComponentsKt.ContentCard(null, null, null, 0.0F,
                    f21.H(-1083215302, new Card(drive, this.callbacks), composer), composer, 0x6000, 15);
        } else {
            composer.Q();
        }
        return ur2.a;
    }

    /** The card's content: (column scope, composer, changed). */
    static final class Card {
        private final FinishWindowsState drive;
        private final jq callbacks;

        Card(FinishWindowsState drive, jq callbacks) {
            this.drive = drive;
            this.callbacks = callbacks;
        }

        public final Object invoke(Object scope, Object composerArg, Object changedArg) {
            js0 composer = (js0) composerArg;
            int changed = ((Number) changedArg).intValue();
            if (!composer.N(changed & 1, (changed & 0x11) != 0x10)) {
                composer.Q();
                return ur2.a;
            }
            FinishWindowsState drive = this.drive;
            String name = drive.label;
            if (name == null || name.isEmpty()) {
                name = bd1.z(R.string.root_title_unnamed, composer);
            }
            cn2.b(name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            VolumeStatus status = drive.owner;
            composer.V(status.ordinal());
            switch (status) {
                case WaitingForPermission:
                    status(R.string.chip_waiting, ChipTone.Info, false, R.string.drive_waiting, composer);
                    allowButton(composer);
                    break;
                case PermissionRefused:
                    status(R.string.chip_no_access, ChipTone.Warn, false, R.string.drive_refused, composer);
                    allowButton(composer);
                    break;
                case Opening:
                    status(R.string.chip_opening, ChipTone.Info, false, R.string.drive_opening, composer);
                    break;
                case Ready:
                    // The drive's volumes, one name each, joined as VolumeUtils2 words them.
                    String volumes = VolumeUtils2.joinSources(drive);
                    if (!volumes.isEmpty()) {
                        cn2.b(volumes, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    if (drive.termsPending) {
                        // Writable once writing is turned on: until then the files are for copying.
                        status(R.string.chip_ready, ChipTone.Info, false, R.string.drive_copy_hint, composer);
                    } else if (!drive.writable) {
                        status(R.string.chip_read_only, ChipTone.Warn, false, readOnlyText(drive.readOnlyReason), composer);
                    } else {
                        status(R.string.chip_read_write, ChipTone.Ready, true, R.string.drive_writable, composer);
                    }
                    button(R.string.drive_open_in_files, this.callbacks.onOpenDrive, drive.key, composer);
                    // "Format as ...": the format sheet on the drive's format choice
                    // (jq.onDriveAction(key, mode), as the upgrade button o asks it).
                    ConvertMode mode = VolumeUtils2.resolveFileSystem(drive);
                    or0 onDriveAction = this.callbacks.onDriveAction;
                    button(ViewUtils.driveFormatTexts(mode).second, new kr0() {
                        @Override
                        public Object invoke(Object key) {
                            return onDriveAction.invoke(key, mode);
                        }
                    }, drive.key, composer);
                    button(R.string.drive_eject, this.callbacks.onFormat, drive.key, composer);
                    composer.V(drive.termsPending ? 1 : 0);
                    if (drive.termsPending) button(R.string.drive_write_turn_on, this.callbacks.onDetails, drive.key, composer);
                    composer.p(false);
                    composer.V(drive.y ? 1 : 0);
                    if (drive.y) button(R.string.drive_finish_windows, this.callbacks.onSelect, drive.key, composer);
                    composer.p(false);
                    break;
                case NoSupportedVolume:
                    status(R.string.chip_unsupported, ChipTone.Neutral, false, R.string.skipped_unsupported, composer);
                    break;
                case Locked:
                    status(R.string.chip_locked, ChipTone.Warn, false, R.string.drive_locked, composer);
                    break;
                case OpenFailed:
                    status(R.string.chip_cant_open, ChipTone.Danger, false, R.string.drive_open_failed, composer);
                    if (drive.message != null) {
                        cn2.b(drive.message, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    break;
                case Converting:
                    status(R.string.chip_converting, ChipTone.Info, false, R.string.drive_converting, composer);
                    break;
                case Finishing:
                    status(R.string.chip_finishing, ChipTone.Info, false, R.string.drive_finishing, composer);
                    break;
                case Released:
                    status(R.string.chip_released, ChipTone.Neutral, false, R.string.drive_released, composer);
                    break;
                case Ejected:
                    status(R.string.chip_safe, ChipTone.Ready, true, R.string.drive_ejected, composer);
                    break;
                default:
                    status(R.string.chip_ejected_check, ChipTone.Warn, false, R.string.drive_ejected_unfinished, composer);
                    break;
            }
            composer.p(false);
            return ur2.a;
        }

        private static void status(int chipRes, ChipTone tone, boolean marked, int textRes, js0 composer) {
            DriveRows.a(new ElementBundle[] {new ElementBundle(chipRes, tone, marked)}, composer, 0);
            DriveRows.h(textRes, false, composer, 0, 2);
        }

        /** The read-only line for a Ready drive, by why it is read-only (FinishWindowsContent's order). */
        private static int readOnlyText(WriteLimit reason) {
            if (reason == null) {
                return R.string.drive_read_only_unsupported;
            }
            switch (reason) {
                case WriteProtected:
                    return R.string.drive_read_only_write_protected;
                case NeedsWindows:
                    return R.string.drive_read_only_needs_windows;
                case Hibernated:
                    return R.string.drive_read_only_hibernated;
                case UnknownLog:
                    return R.string.drive_read_only_unknown_log;
                case NewerLog:
                    return R.string.drive_read_only_newer_log;
                case UnsafeWrites:
                    return R.string.drive_read_only_unsafe_writes;
                default:
                    return R.string.drive_read_only_unsupported;
            }
        }

        /** "Allow": asks again for the USB permission (UsbDriveManager.askAgain through the callbacks). */
        private void allowButton(js0 composer) {
            jq callbacks = this.callbacks;
            boolean invalid = composer.f(callbacks);
            Object onClick = composer.K();
            if (invalid || onClick == cw.a) {
                onClick = new zq0() {
                    @Override
                    public Object invoke() {
                        callbacks.askAgain();
                        return ur2.a;
                    }
                };
                composer.f0(onClick);
            }
            ComponentsKt.ErrorBanner(bd1.z(R.string.drive_allow, composer), (zq0) onClick, null, null, false, composer, 0, 28);
        }

        /** A button calling callback with the drive's key. */
        private static void button(int labelRes, kr0 callback, String key, js0 composer) {
            boolean invalid = composer.f(callback) | composer.f(key);
            Object onClick = composer.K();
            if (invalid || onClick == cw.a) {
                onClick = new zq0() {
                    @Override
                    public Object invoke() {
                        callback.invoke(key);
                        return ur2.a;
                    }
                };
                composer.f0(onClick);
            }
            ComponentsKt.ErrorBanner(bd1.z(labelRes, composer), (zq0) onClick, null, null, false, composer, 0, 28);
        }
    }
}
