/*
 * "Finish for Windows" (the card's button, FinishWindowsContent's confirm): for the drive's key,
 * on the manager's executor, while the card shows Finishing (FinishingVolume), finishes each NTFS
 * volume the card offers it for (the MountedState's unopenedOffsets: volumes Windows left with
 * records in $LogFile to replay): reads and replays the log (PlatformUtils.readLogFile, through
 * LogRedo), writes what the replay changed (NtfsImageWriter.write), then marks the volume clean -
 * clears bit 0 (dirty) of the volume flags in $Volume's $VOLUME_INFORMATION (record 3, written to
 * $MFT and $MFTMirr through an NtfsWriter). A log that does not read (LogReadFailure) or a write
 * that fails leaves the volume read-only, and the drive's card says finishing didn't work
 * (VolumeCache.finishFailed). Then it releases the drive (MountTask mode 0) and opens it again, so
 * finished volumes mount writable.
 */
package unnamed;

public final class FinishTask implements ActionCallback {
    public final UsbDriveManager manager;
    public final String key;

    public FinishTask(UsbDriveManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final Object call() {
        VolumeCache cache = this.manager.driveSource;
        Object state = cache.states.get(this.key);
        BlockDevice device = (BlockDevice) cache.handles.get(this.key);
        if (state instanceof MountedState && device != null) {
            MountedState mounted = (MountedState) state;
            cache.finishFailed.remove(this.key);
            cache.states.put(this.key, new FinishingVolume(mounted.drive));
            cache.lock.notifyChanged();
            for (Object offset : mounted.unopenedOffsets) {
                if (!finish(device, ((Number) offset).longValue())) {
                    cache.finishFailed.add(this.key);
                }
            }
            // the release (MountTask mode 0) is that of the mounted drive
            cache.states.put(this.key, mounted);
            new MountTask(new ActionDispatcher2(false, null, 0), this.manager, this.key, 0).call();
            cache.retryVolume(this.key);
        }
        return Unit.INSTANCE;
    }

    /** Replays the log of the NTFS volume at offset and marks the volume clean; false when that did not work. */
    static boolean finish(BlockDevice device, long offset) {
        try {
            MountedVolumeScopeWrapper root = openRoot(device, offset);
            if (root == null) {
                return false;
            }
            LogReadResult log = PlatformUtils.readLogFile(root.volume);
            if (log instanceof LogReadFailure) {
                Logger2.warn("finish: $LogFile of the NTFS volume at " + offset + " not replayed: " + log);
                return false;
            }
            if (log instanceof WritePlan) {
                ((WritePlan) log).write((SectorIo) root.volume.store);
                // the volume is read again as the replay left it
                root = openRoot(device, offset);
                if (root == null) {
                    return false;
                }
            }
            NtfsWriter writer = new NtfsWriter(new VariantHolder(0, root.volume, root.node), (SectorIo) root.volume.store, NtfsPathFileSystem.CLOCK);
            writer.writeFragment(writer.writeRecord(3L, new Transform() {
                @Override
                public Object invoke(Object bytes) {
                    return clearDirty((byte[]) bytes);
                }
            }), true);
            return true;
        } catch (Exception failure) {
            Logger2.warn("finish: NTFS volume at " + offset + " not written: " + failure);
            return false;
        }
    }

    static MountedVolumeScopeWrapper openRoot(BlockDevice device, long offset) {
        MountResult mount = AppUtilsKt.openNtfsRoot(device, offset);
        if (!(mount instanceof MountedVolume)) {
            Logger2.warn("finish: NTFS volume at " + offset + " not opened: " + mount);
            return null;
        }
        return ((MountedVolume) mount).root;
    }

    /** Clears the dirty bit in the record image's resident $VOLUME_INFORMATION (type 0x70); null without one. */
    static Object clearDirty(byte[] record) {
        int at = NtfsRecords.readUnsignedShort(0x14, record);
        while (at + 8 <= record.length) {
            int type = NtfsRecords.readUnsignedShort(at, record) | NtfsRecords.readUnsignedShort(at + 2, record) << 16;
            if (type == -1) {
                break;
            }
            int length = NtfsRecords.readUnsignedShort(at + 4, record);
            if (type == 0x70 && record[at + 8] == 0) {
                int flags = at + NtfsRecords.readUnsignedShort(at + 0x14, record) + 0x0A;
                record[flags] &= ~1;
                return record;
            }
            if (length == 0) {
                break;
            }
            at += length;
        }
        return null;
    }
}
