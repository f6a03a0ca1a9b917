/*
 * Runs one of two drive operations for the key against a UsbDriveManager's VolumeCache, then
 * always reports a DriveState to the dispatcher. That state is NotMounted when the drive has no
 * MountedState entry. Mode 0 releases the drive: unless the store reports it Busy, it closes
 * pending work, removes and closes the device handle, and records a ReleasedDriveState. Any other
 * mode turns writing on: for a mounted drive whose write terms are pending and that has an open
 * handle, it accepts the terms of its volumes, rescans it and mounts its volumes again. In both
 * modes, a Busy drive only gets its entry replaced through MountedState.copyWith, flagged as busy
 * (requiresIdle: the card's "can't eject yet").
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MountTask implements ActionCallback {
    public final int mode;
    public final ActionDispatcher2 service;
    public final UsbDriveManager context;
    public final String key;

    public MountTask(ActionDispatcher2 service, UsbDriveManager context, String key, int mode) {
        this.mode = mode;
        this.service = service;
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object call() {
        switch(mode) {
            case 0:
                VolumeCache cache = context.driveSource;
                String drive = key;

                DriveState state = DriveState.NotMounted;

                LinkedHashMap states = cache.states;
                Object raw = states.get(drive);
                MountedState mounted = null;
                if (raw instanceof MountedState) {
                    mounted = (MountedState) raw;
                }
                if (mounted != null) {
                    state = cache.store.stateOf(drive);
                    if (state == DriveState.Busy) {
                        // The entry is replaced rather than released, so the device handle stays
                        // open.
                        states.put(drive, MountedState.copyWith(mounted, true, false, 16776959));
                    } else {
                        cache.closePending(drive);
                        // The handle is removed from handles before it is closed; if no handle is
                        // present, the close is skipped.
                        BlockDevice device = (BlockDevice) cache.handles.remove(drive);
                        if (device != null) {
                            device.close();
                        }
                        states.put(drive, new ReleasedDriveState(mounted.drive, state));
                    }
                    // In mode 0 the lock is released whenever a MountedState entry existed.
                    cache.lock.release();
                }
                service.invoke(state);
                return Unit.INSTANCE;
            default:
                VolumeCache cache2 = context.driveSource;
                String drive2 = key;

                DriveState state2 = DriveState.NotMounted;

                LinkedHashMap states2 = cache2.states;
                Object raw2 = states2.get(drive2);
                MountedState mounted2 = null;
                if (raw2 instanceof MountedState) {
                    mounted2 = (MountedState) raw2;
                }
                if (mounted2 != null) {
                    BlockDevice device = (BlockDevice) cache2.handles.get(drive2);

                    // Mode 1 needs both the mounted flag and an open handle. Without them the
                    // state stays NotMounted and the lock is not released.
                    if (mounted2.mounted && device != null) {
                        state2 = cache2.store.stateOf(drive2);
                        if (state2 == DriveState.Busy) {
                            states2.put(drive2, MountedState.copyWith(mounted2, true, false, 16776959));
                        } else {
                            // The drive's dirty keys and extra sets are cleared before the device
                            // is resolved and its volumes are filtered.
                            cache2.dirtyKeys.remove(drive2);
                            cache2.extraSets.remove(drive2);
                            VolumeScan scan = cache2.filterVolumes(drive2, (VolumeScan) cache2.resolver.invoke(device), null);
                            Iterable volumes = scan.volumes;
                            ArrayList serials = new ArrayList();
                            for (FoundVolume found : (Iterable<FoundVolume>) volumes) {
                                // Serials that format to null are skipped. Each remaining serial
                                // has its write terms accepted in options before the volumes are
                                // mounted.
                                String serial = StorageUtilsKt.formatVolumeSerial(found.reader.serialKind(), found.reader.serialValue());
                                if (serial != null) {
                                    serials.add(serial);
                                }
                            }
                            VariantHolder holder = cache2.options;
                            int size = serials.size();
                            for (int index = 0; index < size; index++) {
                                holder.removeWriteTerm((String) serials.get(index));
                            }
                            cache2.mountVolume(mounted2.drive, device, scan);

                        }
                        cache2.lock.release();
                    }
                }
                service.invoke(state2);
                return Unit.INSTANCE;

        }
    }

}
