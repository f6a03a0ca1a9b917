/*
 * "Finish for Windows" (the card's button, FinishWindowsContent's confirm): for the drive's key,
 * on the manager's executor, marks each NTFS volume the card offers finishing for (the
 * MountedState's unopenedOffsets: volumes Windows left dirty with nothing left in $LogFile to
 * replay) clean - clears bit 0 (dirty) of the volume flags in $Volume's $VOLUME_INFORMATION
 * (record 3, written to $MFT and $MFTMirr through an NtfsWriter) - then releases the drive
 * (MountTask mode 0) and opens it again, so its volumes mount writable.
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
            for (Object offset : ((MountedState) state).unopenedOffsets) {
                MountResult mount = AppUtilsKt.openNtfsRoot(device, ((Number) offset).longValue());
                if (!(mount instanceof MountedVolume)) {
                    Logger2.warn("finish: NTFS volume at " + offset + " not opened: " + mount);
                    continue;
                }
                MountedVolumeScopeWrapper root = ((MountedVolume) mount).root;
                NtfsWriter writer = new NtfsWriter(new VariantHolder(0, root.volume, root.node), (SectorIo) root.volume.store, NtfsPathFileSystem.CLOCK);
                writer.writeFragment(writer.writeRecord(3L, new Transform() {
                    @Override
                    public Object invoke(Object bytes) {
                        return clearDirty((byte[]) bytes);
                    }
                }), true);
            }
            new MountTask(new ActionDispatcher2(false, null, 0), this.manager, this.key, 0).call();
            cache.retryVolume(this.key);
        }
        return Unit.INSTANCE;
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
