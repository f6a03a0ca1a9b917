/*
 * The state of a drive whose volumes are mounted: the drive, the ids of its registered volumes,
 * the unsupported volumes, its capacity, the newest file-system version and type found, its
 * label, the features, partitions, notes and subvolume names of its volumes, its sector size and
 * the flags the drive list shows (write-store present, mounted, hidden, requires idle, pending,
 * dirty volumes, a writable check needed ...). Immutable; copyWith gives a changed copy (Kotlin's
 * copy with defaults: each bit of mask that is clear takes the new value for that field).
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class MountedState extends VolumeOpened implements VolumeState, DriveEntry {
    public final DriveInfo drive;
    public final List ids;
    public final List unsupported;
    public final long capacity;
    public final FsVersion newestVersion;
    public final String label;
    public final boolean hasStore;
    public final List features;
    public final boolean requiresIdle;
    public final boolean mounted;
    public final long totalSize;
    public final boolean hidden;
    public final List types;
    public final List partitions;
    public final List notes;
    public final List subvolumeNames;
    public final FsType newestType;
    public final int sectorSize;
    public final boolean needsWritableCheck;
    public final boolean anyDirty;
    public final List largestFeatures;
    public final boolean largestHasStore;
    public final List unopenedOffsets;
    public final boolean pending;
    /** The drive under the name other files use. */
    public final DriveInfo key;
    /** The skipped volumes (TextFieldConfig), among them the locked ones waiting for a credential. */
    public final List protectors;
    /** The file-system types whose write policy decides whether the drive may be mounted writable. */
    public final List conflicts;
    /** The registered volume ids. */
    public final List mountPoints;

    public MountedState(DriveInfo drive, List ids, List unsupported, long capacity, FsVersion newestVersion, String label, boolean hasStore, List features, boolean requiresIdle, boolean mounted, long totalSize, boolean hidden, List types, List partitions, List notes, List subvolumeNames, FsType newestType, int sectorSize, boolean needsWritableCheck, boolean anyDirty, List largestFeatures, boolean largestHasStore, List unopenedOffsets, boolean pending) {
        super(ids, unsupported, capacity, newestVersion, label, hasStore, features, requiresIdle, mounted, totalSize, hidden, types, partitions, notes, subvolumeNames, newestType, sectorSize, needsWritableCheck, anyDirty, largestFeatures, largestHasStore, unopenedOffsets, pending);
        this.drive = drive;
        this.ids = ids;
        this.unsupported = unsupported;
        this.capacity = capacity;
        this.newestVersion = newestVersion;
        this.label = label;
        this.hasStore = hasStore;
        this.features = features;
        this.requiresIdle = requiresIdle;
        this.mounted = mounted;
        this.totalSize = totalSize;
        this.hidden = hidden;
        this.types = types;
        this.partitions = partitions;
        this.notes = notes;
        this.subvolumeNames = subvolumeNames;
        this.newestType = newestType;
        this.sectorSize = sectorSize;
        this.needsWritableCheck = needsWritableCheck;
        this.anyDirty = anyDirty;
        this.largestFeatures = largestFeatures;
        this.largestHasStore = largestHasStore;
        this.unopenedOffsets = unopenedOffsets;
        this.pending = pending;
        this.key = drive;
        this.protectors = unsupported;
        this.conflicts = types;
        this.mountPoints = ids;
    }

    @Override
    public final DriveInfo getDrive() {
        return drive;
    }

    /**
     * A copy of state in which the fields whose bit is clear in mask get the new value: the
     * eject-refused flag (bit 8: requiresIdle, set when MountTask finds the drive busy) and the
     * terms flag (bit 9) take first, the hidden flag (bit 11) takes
     * second; every other field is kept.
     */
    public static MountedState copyWith(MountedState state, boolean first, boolean second, int mask) {
        return new MountedState(
                state.drive,
                state.ids,
                state.unsupported,
                state.capacity,
                state.newestVersion,
                state.label,
                state.hasStore,
                state.features,
                (mask & 256) == 0 ? first : state.requiresIdle,
                (mask & 512) == 0 ? first : state.mounted,
                state.totalSize,
                (mask & 2048) == 0 ? second : state.hidden,
                state.types,
                state.partitions,
                state.notes,
                state.subvolumeNames,
                state.newestType,
                state.sectorSize,
                state.needsWritableCheck,
                state.anyDirty,
                state.largestFeatures,
                state.largestHasStore,
                state.unopenedOffsets,
                state.pending);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MountedState)) {
            return false;
        }
        MountedState that = (MountedState) other;
        return Objects.equals(drive, that.drive) && Objects.equals(ids, that.ids) && Objects.equals(unsupported, that.unsupported) && capacity == that.capacity && Objects.equals(newestVersion, that.newestVersion) && Objects.equals(label, that.label) && hasStore == that.hasStore && Objects.equals(features, that.features) && requiresIdle == that.requiresIdle && mounted == that.mounted && totalSize == that.totalSize && hidden == that.hidden && Objects.equals(types, that.types) && Objects.equals(partitions, that.partitions) && Objects.equals(notes, that.notes) && Objects.equals(subvolumeNames, that.subvolumeNames) && Objects.equals(newestType, that.newestType) && sectorSize == that.sectorSize && needsWritableCheck == that.needsWritableCheck && anyDirty == that.anyDirty && Objects.equals(largestFeatures, that.largestFeatures) && largestHasStore == that.largestHasStore && Objects.equals(unopenedOffsets, that.unopenedOffsets) && pending == that.pending;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Objects.hashCode(drive);
        result = result * 31 + Objects.hashCode(ids);
        result = result * 31 + Objects.hashCode(unsupported);
        result = result * 31 + Long.hashCode(capacity);
        result = result * 31 + Objects.hashCode(newestVersion);
        result = result * 31 + Objects.hashCode(label);
        result = result * 31 + Boolean.hashCode(hasStore);
        result = result * 31 + Objects.hashCode(features);
        result = result * 31 + Boolean.hashCode(requiresIdle);
        result = result * 31 + Boolean.hashCode(mounted);
        result = result * 31 + Long.hashCode(totalSize);
        result = result * 31 + Boolean.hashCode(hidden);
        result = result * 31 + Objects.hashCode(types);
        result = result * 31 + Objects.hashCode(partitions);
        result = result * 31 + Objects.hashCode(notes);
        result = result * 31 + Objects.hashCode(subvolumeNames);
        result = result * 31 + Objects.hashCode(newestType);
        result = result * 31 + Integer.hashCode(sectorSize);
        result = result * 31 + Boolean.hashCode(needsWritableCheck);
        result = result * 31 + Boolean.hashCode(anyDirty);
        result = result * 31 + Objects.hashCode(largestFeatures);
        result = result * 31 + Boolean.hashCode(largestHasStore);
        result = result * 31 + Objects.hashCode(unopenedOffsets);
        result = result * 31 + Boolean.hashCode(pending);
        return result;
    }

    @Override
    public String toString() {
        return "MountedState(drive=" + drive + ", ids=" + ids + ", label=" + label + ", capacity=" + capacity + ", hidden=" + hidden + ")";
    }
}
