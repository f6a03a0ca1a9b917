/*
 * Composable body for the main screen. It first renders the drive list through MainScreen.render.
 * After that it adds, in a fixed order, the ownership dialog, the purchase sheet, the
 * write-notice, message, alert and progress dialogs, the convert sheet and the dialog request.
 * Every callback it hands down is cached in the composer's remembered slots and rebuilt only when
 * a state or owner it captures changes. The composer hands out those slots in call order, so the
 * sequence of rememberedValue calls has to stay the same on every pass.
 */
package unnamed;

import com.ralsafen.ntfsforge.MainActivity;

import java.util.ArrayList;

public final class MainScreenContent implements Action2 {

    /**
     * Drive list shown on screen; the convert lookup below casts each element to DriveInfo.
     */
    public final ArrayList files;
    public final UsbDriveManager viewModel;
    public final MainActivity activity;
    public final MutableState selectedPath;
    public final MutableState mountPath;
    public final MutableState volumeName;
    public final MutableState isBusy;
    /**
     * Plain boolean, not a state. It picks the OwnershipState given to the list and is forwarded
     * to the ownership dialog and purchase sheet, so a change only arrives through a new instance.
     */
    public final boolean isOwned;
    public final MutableState isReady;
    public final MutableState statusMessage;
    public final MutableState sizeLabel;
    public final MutableState errorMessage;
    public final MutableState warningMessage;
    /**
     * Holds the pending DialogRequest, or null when none should be shown.
     */
    public final ColorState selectedFile;

    public MainScreenContent(
            final ArrayList files,
            final UsbDriveManager viewModel,
            final MainActivity activity,
            final MutableState selectedPath,
            final MutableState mountPath,
            final MutableState volumeName,
            final MutableState isBusy,
            final boolean isOwned,
            final MutableState isReady,
            final MutableState statusMessage,
            final MutableState sizeLabel,
            final MutableState errorMessage,
            final MutableState warningMessage,
            final ColorState selectedFile) {
        this.files = files;
        this.viewModel = viewModel;
        this.activity = activity;
        this.selectedPath = selectedPath;
        this.mountPath = mountPath;
        this.volumeName = volumeName;
        this.isBusy = isBusy;
        this.isOwned = isOwned;
        this.isReady = isReady;
        this.statusMessage = statusMessage;
        this.sizeLabel = sizeLabel;
        this.errorMessage = errorMessage;
        this.warningMessage = warningMessage;
        this.selectedFile = selectedFile;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = (Integer) changedArg;
        int initialValue = MainActivity.INITIAL_VALUE;

        // shouldExecute receives the lowest bit of changed and whether the low two bits differ
        // from 2. When it returns false, the else branch skips this whole group and keeps the
        // previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UsbDriveManager viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object askAgainValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // Every remember block follows this pattern: read the next slot, and if a key changed
            // or the slot still holds the Empty marker, build a new callback and store it;
            // otherwise reuse the cached one. Here viewModel is the only key.
            if (viewModelChanged || askAgainValue == empty) {
                v4 askAgainRef = new v4(0, viewModel, UsbDriveManager.class, "askAgain", "askAgain()V", 0, 0, 7);
                composer.updateRememberedValue(askAgainRef);
                askAgainValue = askAgainRef;
            }
            ActionCallback onAskAgain = (ActionCallback) (CallableRef) askAgainValue;

            MainActivity activity = this.activity;
            boolean activityChanged = composer.changedInstance(activity);
            Object openInFilesValue = composer.rememberedValue();
            if (activityChanged || openInFilesValue == empty) {
                // Bound reference to the activity's openInFiles, rebuilt only when the activity
                // instance changes.
                openInFilesValue = new FunctionReference(1, activity, MainActivity.class, "openInFiles",
                        "openInFiles(Ljava/lang/String;)V", 0, 0, 7);
                composer.updateRememberedValue(openInFilesValue);
            }
            Transform onOpenInFiles = (Transform) (CallableRef) openInFilesValue;

            MutableState selectedPath = this.selectedPath;
            boolean selectedPathChanged = composer.changed(selectedPath);
            MutableState mountPath = this.mountPath;
            boolean pathsChanged = selectedPathChanged | composer.changed(mountPath);
            Object selectValue = composer.rememberedValue();
            // StatePairAction captures both selectedPath and mountPath, so both are keys and a
            // change to either rebuilds it.
            if (pathsChanged || selectValue == empty) {
                selectValue = new StatePairAction(selectedPath, mountPath, 0);
                composer.updateRememberedValue(selectValue);
            }
            Action2 onSelect = (Action2) selectValue;

            boolean ownersChanged = composer.changedInstance(viewModel) | composer.changedInstance(activity);
            ArrayList files = this.files;
            // Both DriveActions capture viewModel, activity and files, so all three are keys. The
            // trailing 0 and 1 pick different variants of the same class.
            boolean driveInputsChanged = ownersChanged | composer.changedInstance(files);
            Object firstDriveValue = composer.rememberedValue();
            if (driveInputsChanged || firstDriveValue == empty) {
                firstDriveValue = new DriveAction(viewModel, activity, files, 0);
                composer.updateRememberedValue(firstDriveValue);
            }
            Transform refreshDrive = (Transform) firstDriveValue;

            // The keys are checked afresh for the second action instead of reusing
            // driveInputsChanged, which keeps the same call pattern as every other block.
            boolean secondInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(activity)
                    | composer.changedInstance(files);
            Object secondDriveValue = composer.rememberedValue();
            if (secondInputsChanged || secondDriveValue == empty) {
                secondDriveValue = new DriveAction(viewModel, activity, files, 1);
                composer.updateRememberedValue(secondDriveValue);
            }
            Transform resolveConflict = (Transform) secondDriveValue;

            boolean remountChanged = composer.changedInstance(viewModel);
            Object remountValue = composer.rememberedValue();
            if (remountChanged || remountValue == empty) {
                FunctionReference remountRef = new FunctionReference(1, viewModel, UsbDriveManager.class, "remount",
                        "remount(Ljava/lang/String;)V", 0, 0, 8);
                composer.updateRememberedValue(remountRef);
                remountValue = remountRef;
            }
            // Keyed only on viewModel, since that is the only object the remount reference binds.
            Transform remount = (Transform) (CallableRef) remountValue;

            MutableState volumeName = this.volumeName;
            boolean volumeNameChanged = composer.changed(volumeName);
            Object volumeNameValue = composer.rememberedValue();
            if (volumeNameChanged || volumeNameValue == empty) {
                // StateSetter and StateAction take a variant number after the state. Each call
                // site uses its own number, so one state can get several distinct callbacks;
                // isBusy, for instance, gets 24, 26, 17 and 23.
                volumeNameValue = new StateSetter(volumeName, 8);
                composer.updateRememberedValue(volumeNameValue);
            }
            Transform onVolumeNameChanged = (Transform) volumeNameValue;

            MutableState isBusy = this.isBusy;
            boolean busyChanged = composer.changed(isBusy);
            Object busyValue = composer.rememberedValue();
            if (busyChanged || busyValue == empty) {
                busyValue = new StateAction(isBusy, 24);
                composer.updateRememberedValue(busyValue);
            }
            ActionCallback onBusyChanged = (ActionCallback) busyValue;

            boolean isOwned = this.isOwned;
            // isOwned maps to Owned when true and to Available when false.
            OwnershipState ownership = isOwned ? OwnershipState.Owned : OwnershipState.Available;

            MutableState isReady = this.isReady;
            boolean readyChanged = composer.changed(isReady);
            Object readyValue = composer.rememberedValue();
            if (readyChanged || readyValue == empty) {
                readyValue = new StateAction(isReady, 25);
                composer.updateRememberedValue(readyValue);
            }
            ActionCallback onReadyChanged = (ActionCallback) readyValue;

            MutableState statusMessage = this.statusMessage;
            boolean statusChanged = composer.changed(statusMessage);
            MutableState sizeLabel = this.sizeLabel;
            boolean statusOrSizeChanged = statusChanged | composer.changed(sizeLabel);
            Object statusValue = composer.rememberedValue();
            if (statusOrSizeChanged || statusValue == empty) {
                // The capture order is sizeLabel, then statusMessage, the reverse of the key
                // checks above; variant 1 decides how the pair is used.
                statusValue = new StatePairAction(sizeLabel, statusMessage, 1);
                composer.updateRememberedValue(statusValue);
            }
            Action2 onStatusChanged = (Action2) statusValue;

            MutableState errorMessage = this.errorMessage;
            boolean errorChanged = composer.changed(errorMessage);
            Object errorValue = composer.rememberedValue();
            if (errorChanged || errorValue == empty) {
                errorValue = new StateSetter(errorMessage, 9);
                composer.updateRememberedValue(errorValue);
            }
            Transform onErrorChanged = (Transform) errorValue;

            MutableState warningMessage = this.warningMessage;
            boolean warningChanged = composer.changed(warningMessage);
            Object warningValue = composer.rememberedValue();
            if (warningChanged || warningValue == empty) {
                warningValue = new StateSetter(warningMessage, 10);
                composer.updateRememberedValue(warningValue);
            }
            Transform onWarningChanged = (Transform) warningValue;

            // All callbacks built above go into a single list render. The dialogs that follow get
            // their own separately cached callbacks, even on the same states.
            MainScreen.render(files, onAskAgain, onOpenInFiles, onSelect, refreshDrive, resolveConflict, remount,
                    onVolumeNameChanged, onBusyChanged, null, ownership, onReadyChanged, onStatusChanged,
                    onErrorChanged, onWarningChanged, composer, 0);

            // Reading isReady's value here lets the ownership dialog follow that state. isBusy and
            // isReady are keyed again because these callbacks use other variant numbers (26 and
            // 16) than the ones given to the list.
            boolean ready = (Boolean) isReady.getValue();
            boolean busyChangedAgain = composer.changed(isBusy);
            Object ownershipBusyValue = composer.rememberedValue();
            if (busyChangedAgain || ownershipBusyValue == empty) {
                ownershipBusyValue = new StateAction(isBusy, 26);
                composer.updateRememberedValue(ownershipBusyValue);
            }
            ActionCallback onOwnershipBusy = (ActionCallback) ownershipBusyValue;
            boolean readyChangedAgain = composer.changed(isReady);
            Object ownershipReadyValue = composer.rememberedValue();
            if (readyChangedAgain || ownershipReadyValue == empty) {
                ownershipReadyValue = new StateAction(isReady, 16);
                composer.updateRememberedValue(ownershipReadyValue);
            }
            Dialogs.ownershipDialog(ready, viewModel, isOwned, onOwnershipBusy, (ActionCallback) ownershipReadyValue,
                    composer, 64);

            // The purchase sheet appears only while isBusy is true. Both branches open a replace
            // group with a distinct key, so the composer can tell the shown and hidden layouts
            // apart.
            if ((Boolean) isBusy.getValue()) {
                composer.startReplaceGroup(1414371875);
                boolean busySheetChanged = composer.changed(isBusy);
                Object busySheetValue = composer.rememberedValue();
                if (busySheetChanged || busySheetValue == empty) {
                    busySheetValue = new StateAction(isBusy, 17);
                    composer.updateRememberedValue(busySheetValue);
                }
                activity.showPurchaseSheet(viewModel, isOwned, (ActionCallback) busySheetValue, composer, 8);
            } else {
                composer.startReplaceGroup(895902256);
            }
            // Closes whichever replace group was opened above, so it must run on both paths.
            composer.end(false);

            // Reading volumeName's value here makes the write-notice dialog follow that state; its
            // dismiss callback is a StateAction on the same state.
            String volumeNameText = (String) volumeName.getValue();
            boolean noticeChanged = composer.changedInstance(activity);
            Object noticeValue = composer.rememberedValue();
            if (noticeChanged || noticeValue == empty) {
                v4 noticeRef = new v4(0, activity, MainActivity.class, "askForWriteNotice", "askForWriteNotice()V", 0,
                        0, 8);
                composer.updateRememberedValue(noticeRef);
                noticeValue = noticeRef;
            }
            ActionCallback onAskForWriteNotice = (ActionCallback) (CallableRef) noticeValue;
            boolean volumeNameChangedAgain = composer.changed(volumeName);
            Object volumeNameDismissValue = composer.rememberedValue();
            if (volumeNameChangedAgain || volumeNameDismissValue == empty) {
                volumeNameDismissValue = new StateAction(volumeName, 18);
                composer.updateRememberedValue(volumeNameDismissValue);
            }
            Dialogs.writeNoticeDialog(viewModel, files, volumeNameText, onAskForWriteNotice,
                    (ActionCallback) volumeNameDismissValue, composer, 8);

            // The message and alert dialogs each receive the current text, and as dismiss callback
            // a StateAction on that same state with its own variant number.
            String errorText = (String) errorMessage.getValue();
            boolean errorChangedAgain = composer.changed(errorMessage);
            Object errorDismissValue = composer.rememberedValue();
            if (errorChangedAgain || errorDismissValue == empty) {
                errorDismissValue = new StateAction(errorMessage, 19);
                composer.updateRememberedValue(errorDismissValue);
            }
            Dialogs.messageDialog(viewModel, files, errorText, (ActionCallback) errorDismissValue, composer, 8);

            String warningText = (String) warningMessage.getValue();
            boolean warningChangedAgain = composer.changed(warningMessage);
            Object warningDismissValue = composer.rememberedValue();
            if (warningChangedAgain || warningDismissValue == empty) {
                warningDismissValue = new StateAction(warningMessage, 20);
                composer.updateRememberedValue(warningDismissValue);
            }
            Dialogs.alertDialog(viewModel, files, warningText, (ActionCallback) warningDismissValue, composer, 8);

            String sizeText = (String) sizeLabel.getValue();
            // statusMessage holds a Number rather than a String; it is narrowed to int for the
            // progress dialog, while sizeLabel supplies the text.
            int statusNumber = ((Number) statusMessage.getValue()).intValue();
            boolean sizeChanged = composer.changed(sizeLabel);
            Object sizeDismissValue = composer.rememberedValue();
            if (sizeChanged || sizeDismissValue == empty) {
                sizeDismissValue = new StateAction(sizeLabel, 21);
                composer.updateRememberedValue(sizeDismissValue);
            }
            Dialogs.progressDialog(activity, viewModel, files, sizeText, statusNumber,
                    (ActionCallback) sizeDismissValue, composer, 64);

            // First drive whose id matches the mount path and that has volumes.
            int size = files.size();
            int index = 0;
            Object found;
            FinishWindowsState candidate;
            // The loop ends with found set to the first matching element, or to null once index
            // reaches size, so an empty list gives null. mountPath is re-read on every step.
            // Example: with drives A (id "x", no volumes) and B (id "x", one volume) and mountPath
            // "x", A fails the volume check and B is chosen.
            do {
                if (index >= size) {
                    found = null;
                    break;
                }
                found = files.get(index);
                index++;
                candidate = (FinishWindowsState) found;
            } while (!candidate.key.equals((String) mountPath.getValue()) || candidate.partitions.isEmpty());
            FinishWindowsState drive = (FinishWindowsState) found;

            // Without a match, an empty group is opened and closed at once, which keeps the group
            // structure stable.
            if (drive == null) {
                composer.startReplaceGroup(896550558);
                composer.end(false);
            } else {
                composer.startReplaceGroup(896550559);
                // selectedPath is cast to ConvertMode, so that state must hold one whenever a
                // matching drive exists.
                ConvertMode mode = (ConvertMode) selectedPath.getValue();
                boolean mountChanged = composer.changed(mountPath);
                Object mountDismissValue = composer.rememberedValue();
                if (mountChanged || mountDismissValue == empty) {
                    mountDismissValue = new StateAction(mountPath, 22);
                    composer.updateRememberedValue(mountDismissValue);
                }
                ActionCallback onMountDismiss = (ActionCallback) mountDismissValue;
                boolean busyConvertChanged = composer.changed(isBusy);
                Object busyConvertValue = composer.rememberedValue();
                if (busyConvertChanged || busyConvertValue == empty) {
                    busyConvertValue = new StateAction(isBusy, 23);
                    composer.updateRememberedValue(busyConvertValue);
                }
                activity.showConvertSheet(viewModel, drive, mode, onMountDismiss, (ActionCallback) busyConvertValue,
                        composer, 8);
                composer.end(false);
            }

            // A non-null DialogRequest shows its dialog and null emits an empty group; the single
            // end call below closes either one.
            ConvertStatus request = (ConvertStatus) selectedFile.getValue();
            if (request == null) {
                composer.startReplaceGroup(896826737);
            } else {
                composer.startReplaceGroup(896826738);
                activity.showDialogRequest(viewModel, request, composer, 8);
            }
            composer.end(false);
        } else {
            // Skipping leaves every cached callback and emitted group as they were last composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

};
