/*
 * A drive-manager job run on the manager's executor. Kind 0 remounts the drive with the given key
 * (drops its opened volumes and opens it again); kind 1 withdraws the accepted write terms of the
 * given id, publishes the updated list and mounts the drives holding that volume again read-only;
 * the next "Turn on writing" asks for them again; kind 2
 * formats the drive as mode with label through the manager's job, then opens it again (as kind 0);
 * kind 3 ("Write anyway") has the cache override the forcible features (an unclean state, a drive
 * that does not flush) of every volume of the mounted drive (its extraSets: VolumeProbe.scan's
 * forced indexes) and mounts it again, so those volumes get a store.
 */
package unnamed;

public final class DriveTask implements ActionCallback {
    public final UsbDriveManager manager;
    public final String key;
    public final int kind;
    public final ConvertMode mode;
    public final String label;

    public DriveTask(UsbDriveManager manager, String key, int kind) {
        this(manager, key, null, null, kind);
    }

    public DriveTask(UsbDriveManager manager, String key, ConvertMode mode, String label, int kind) {
        this.manager = manager;
        this.key = key;
        this.mode = mode;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UsbDriveManager manager = this.manager;
        switch (this.kind) {
            case 0:
                manager.driveSource.retryVolume(this.key);
                break;
            case 3: {
                VolumeCache cache = manager.driveSource;
                Object state = cache.states.get(this.key);
                BlockDevice device = (BlockDevice) cache.handles.get(this.key);
                if (state instanceof MountedState && device != null) {
                    VolumeScan scan = cache.filterVolumes(this.key, (VolumeScan) cache.resolver.invoke(device), null);
                    java.util.HashSet forced = new java.util.HashSet();
                    for (Object volume : scan.volumes) {
                        forced.add(((VolumeEntry) volume).index);
                    }
                    cache.extraSets.put(this.key, forced);
                    cache.mountVolume(((MountedState) state).drive, device, scan);
                    cache.lock.notifyChanged();
                }
                break;
            }
            case 2:
                manager.driveController.format(this.key, this.mode, this.label == null ? "" : this.label);
                // The job leaves the drive released; it is opened again so its new volume mounts.
                manager.driveSource.retryVolume(this.key);
                break;
            default:
                manager.receiverHolder.revokeWriteTerms(this.key);
                manager.attachedDrives.setValue(manager.receiverHolder.listWriteTerms());
                remountWithoutTerms(manager.driveSource, this.key);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Mounts again, as MountTask mode 1 does but accepting nothing, each open drive (not busy) that
     * holds a volume with the serial whose terms were withdrawn: its volumes mount read-only.
     */
    private static void remountWithoutTerms(VolumeCache cache, String serial) {
        boolean changed = false;
        for (Object state : new java.util.ArrayList(cache.states.values())) {
            if (!(state instanceof MountedState)) {
                continue;
            }
            MountedState mounted = (MountedState) state;
            String key = mounted.drive.key;
            BlockDevice device = (BlockDevice) cache.handles.get(key);
            if (device == null || cache.store.stateOf(key) == DriveState.Busy) {
                continue;
            }
            VolumeScan scan = cache.filterVolumes(key, (VolumeScan) cache.resolver.invoke(device), null);
            for (FoundVolume found : (Iterable<FoundVolume>) scan.volumes) {
                if (serial.equals(StorageUtilsKt.formatVolumeSerial(found.reader.serialKind(), found.reader.serialValue()))) {
                    cache.dirtyKeys.remove(key);
                    cache.extraSets.remove(key);
                    cache.mountVolume(mounted.drive, device, scan);
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            cache.lock.release();
        }
    }
}
