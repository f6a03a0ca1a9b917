/*
 * Runs one drive-manager action chosen by actionId. The actions refresh the drive source with
 * different flags, read a settings value or the receiver state, or, by default, re-apply the
 * options setting to every cached volume state. The default action reads the setting once and
 * makes three passes over the state map: mount, hidden and pending. Each pass first copies the
 * states into a list, so entries can be replaced during the loop. The cache lock is released only
 * if some pass changed something.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class StateAction implements ActionCallback {
    public final int actionId;
    public final UsbDriveManager manager;
    /** The main screen's state that actions 16 to 26 set (MainScreenContent's show/dismiss callbacks). */
    public final MutableState state;

    public StateAction(UsbDriveManager usbDriveManager, int i) {
        this.actionId = i;
        this.manager = usbDriveManager;
        this.state = null;
    }

    public StateAction(MutableState state, int i) {
        this.actionId = i;
        this.manager = null;
        this.state = state;
    }

    /**
     * Actions 16 to 26 of the main screen: open a sheet or dialog by setting its flag true (23, 24,
     * 25, 26), close it by setting the flag false (16, 17) or clearing the key or text it shows
     * (18 to 22).
     */
    private Object setScreenState() {
        switch (this.actionId) {
            case 16:
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
            case 24:
            case 25:
            case 26:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object get() {
        UnitValue done = UnitValue.INSTANCE;
        if (this.actionId >= 16) {
            return setScreenState();
        }
        switch (this.actionId) {
            case 0:
                // Cases 0, 4 and 5 refresh with the current volumes and differ only in the three
                // flags passed.
                this.manager.driveSource.refresh(this.manager.currentVolumes(), true, true, false);
                return done;
            case 1:
                return (Boolean) this.manager.preferences.settingsEntry.stateFlow.getValue();
            case 2:
                // SettingsStore.initialize runs with the manager's context before the shared
                // stateHolder is read.
                SettingsStore.initialize(this.manager.context);
                return (Boolean) SettingsStore.stateHolder.stateFlow.getValue();
            case 3:
                // Returns the inverse of the receiver holder's enabled state.
                return !this.manager.receiverHolder.isEnabled();
            case 4:
                this.manager.driveSource.refresh(this.manager.currentVolumes(), false, false, false);
                return done;
            case 5:
                this.manager.driveSource.refresh(this.manager.currentVolumes(), true, true, true);
                return done;
            default: {
                VolumeCache volumeCache = this.manager.driveSource;
                FsPolicy fsPolicy = volumeCache.policy;
                // value is read once here and used by all three passes.
                boolean value = volumeCache.options.isEnabled();
                LinkedHashMap states = volumeCache.states;

                ArrayList mountedStates = new ArrayList<>();
                for (Object state : states.values()) {
                    if (state instanceof MountedState) {
                        mountedStates.add(state);
                    }
                }
                ArrayList candidates = new ArrayList<>();
                for (int i = 0; i < mountedStates.size(); i++) {
                    MountedState state = (MountedState) mountedStates.get(i);
                    // Only mounted-state entries that have partitions and are not pending take
                    // part in the mount pass.
                    if (!state.partitions.isEmpty() && !state.pending) {
                        candidates.add(state);
                    }
                }

                // Mount or unmount each volume whose writability follows the current setting.
                int mountChanges = 0;
                for (int i = 0; i < candidates.size(); i++) {
                    MountedState state = (MountedState) candidates.get(i);
                    boolean changed;
                    // With the setting off, a state is skipped when any conflict is in freeWrites,
                    // or in paidWrites while options are enabled. Otherwise a mounted state is
                    // replaced by an unmounted copy, and only that counts as a change.
                    if (!value) {
                        List conflicts = state.conflicts;
                        boolean mounted = state.mounted;
                        boolean blocked = false;
                        if (conflicts == null || !conflicts.isEmpty()) {
                            for (Object that : conflicts) {
                                boolean persistentMounts = volumeCache.options.isEnabled();
                                if (fsPolicy.freeWrites.contains(that) || (persistentMounts && fsPolicy.paidWrites.contains(that))) {
                                    blocked = true;
                                    break;
                                }
                            }
                        }
                        if (blocked) {
                            changed = false;
                        } else {
                            if (mounted) {
                                states.put(state.key.id, MountedState.copyWith(state, false, false, 16776703));
                            }
                            changed = mounted;
                        }
                    } else {
                        DriveInfo key = state.key;
                        List conflicts = state.conflicts;
                        String id = key.id;
                        BlockDevice handle = (BlockDevice) volumeCache.handles.get(id);
                        // With the setting on, mounting needs an idle volume (not mounted and with
                        // no mount points), a conflict in freeWrites or paidWrites, and a known
                        // device handle.
                        boolean busy = state.mounted || !state.mountPoints.isEmpty();
                        boolean writable = false;
                        if (conflicts == null || !conflicts.isEmpty()) {
                            for (Object that : conflicts) {
                                if (SetUtils.plus(fsPolicy.freeWrites, fsPolicy.paidWrites).contains(that)) {
                                    writable = true;
                                    break;
                                }
                            }
                        }
                        changed = false;
                        if (!busy && writable && handle != null) {
                            VolumeScan layout = volumeCache.resolveLayout(id, (VolumeScan) volumeCache.probe.read(handle), null);
                            // A layout with mountable entries counts as a change either way: it is
                            // mounted now, or, when not ready, recorded as a copy with the first
                            // flag set.
                            if (!volumeCache.mountableEntries(layout).isEmpty()) {
                                if (volumeCache.isReady(id, layout)) {
                                    volumeCache.mountVolume(state.key, handle, layout);
                                } else {
                                    states.put(id, MountedState.copyWith(state, true, false, 16776703));
                                }
                                changed = true;
                            }
                        }
                    }
                    // The && keeps unchanged states from counting. A wrap past Integer.MAX_VALUE
                    // goes to throwCountOverflow, and throw null ends the path if that call
                    // returns.
                    if (changed && ++mountChanges < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }

                // States are collected again because the mount pass put new copies into the map;
                // reusing the old list would overwrite those copies with stale ones.
                ArrayList hiddenCandidates = new ArrayList<>();
                for (Object state : states.values()) {
                    if (state instanceof MountedState) {
                        hiddenCandidates.add(state);
                    }
                }
                int hiddenChanges = 0;
                for (int i = 0; i < hiddenCandidates.size(); i++) {
                    MountedState state = (MountedState) hiddenCandidates.get(i);
                    // Every mounted-state entry, candidate or not, gets hidden set to value; with
                    // the setting on, a state whose hidden is false is replaced and counted.
                    boolean changed = state.hidden != value;
                    if (changed) {
                        states.put(state.key.id, MountedState.copyWith(state, false, value, 16775167));
                    }
                    if (changed && ++hiddenChanges < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }

                ArrayList pendingStates = new ArrayList<>();
                for (Object state : states.values()) {
                    if (state instanceof PendingState) {
                        pendingStates.add(state);
                    }
                }
                int pendingChanges = 0;
                for (int i = 0; i < pendingStates.size(); i++) {
                    PendingState state = (PendingState) pendingStates.get(i);
                    // A pending state is rebuilt with every field kept except resolved, which
                    // takes value.
                    boolean changed = state.resolved != value;
                    if (changed) {
                        DriveInfo key2 = state.key;
                        String str = key2.id;
                        String str2 = state.label;
                        List tags = state.tags;
                        List detail = state.paths;
                        List errors = state.errors;
                        long j = state.since;
                        int i5 = state.attempts;
                        states.put(str, new PendingState(key2, str2, tags, detail, errors, j, i5, value));
                    }
                    if (changed && ++pendingChanges < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }

                // With no change in any pass, the lock is left as it is.
                if (hiddenChanges + pendingChanges + mountChanges > 0) {
                    volumeCache.lock.release();
                }
                return done;
            }
        }
    }
}
