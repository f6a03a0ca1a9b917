/*
 * An opened drive as the drive list reads it (ComposeLambda kind 22 builds its Ready card from
 * it): MountedState is the one kind, and passes its values up under these names. partitions are
 * the ids of its volumes, the roots the Files app shows (the card names their file systems,
 * VolumeUtils2.joinSources, and opens the first in Files; none: no supported volume), candidates the volumes it skipped (TextFieldConfig: the card's list of them, a
 * locked one with its Unlock), issues the conditions found on its volumes and writeBlockers those
 * of the largest volume that has any, totalBytes the capacity and freeBytes the summed file-system
 * sizes, capabilities the file-system types, warnings the partitions found, extras the APFS subvolume names,
 * usage the highest unclean-state flag and version the newest type, writable whether any volume
 * has a write store, and so readOnly too (the card's index 11, which the first card code reads as
 * writing on), hibernated whether write terms are pending (the card's index 14: "Turn on
 * writing"), mounted the hidden flag, segments the sector size and
 * pendingOps the offsets of volumes not opened yet. dirty is MountedState's requiresIdle (an eject
 * refused while files are open: the card's "can't eject yet"), trimSupported its
 * needsWritableCheck (a volume the user may write anyway: the card's "Write anyway"), compressed
 * its anyDirty (a volume written despite the warning) and journaled its pending (the drive's last
 * "Finish for Windows" did not work: VolumeCache.finishFailed; the card's failed flag).
 */
package unnamed;

import java.util.List;

public abstract class VolumeOpened implements VolumeState {
    public final List partitions;
    public final List issues;
    public final List candidates;
    public final long totalBytes;
    public final long freeBytes;
    public final List capabilities;
    public final List warnings;
    public final List notes;
    public final List extras;
    public final UsageInfo usage;
    public final FsType version;
    public final String label;
    public final boolean readOnly;
    public final boolean writable;
    public final List writeBlockers;
    public final boolean dirty;
    public final boolean hibernated;
    public final boolean mounted;
    public final int segments;
    public final boolean trimSupported;
    public final boolean compressed;
    public final List pendingOps;
    public final boolean journaled;

    protected VolumeOpened(List ids, List unsupported, long capacity, FsVersion newestVersion, String label,
                           boolean hasStore, List features, boolean requiresIdle, boolean mounted, long totalSize,
                           boolean hidden, List types, List partitions, List notes, List subvolumeNames,
                           FsType newestType, int sectorSize, boolean needsWritableCheck, boolean anyDirty,
                           List largestFeatures, boolean largestHasStore, List unopenedOffsets, boolean pending) {
        this.partitions = ids;
        this.issues = features;
        this.candidates = unsupported;
        this.totalBytes = capacity;
        this.freeBytes = totalSize;
        this.capabilities = types;
        this.warnings = partitions;
        this.notes = notes;
        this.extras = subvolumeNames;
        this.usage = newestVersion;
        this.version = newestType;
        this.label = label;
        this.readOnly = hasStore;
        this.writable = hasStore;
        this.writeBlockers = largestFeatures;
        this.dirty = requiresIdle;
        this.hibernated = mounted;
        this.mounted = hidden;
        this.segments = sectorSize;
        this.trimSupported = needsWritableCheck;
        this.compressed = anyDirty;
        this.pendingOps = unopenedOffsets;
        this.journaled = pending;
    }
}
