/*
 * Describes a volume found on a partition: its number and start sector, reader, optional unclean
 * flag, label, optional writer, a list, and four booleans. The mask constructor resets chosen
 * fields to defaults, and copy rebuilds a volume with a new list and system flag. equals, hashCode
 * and toString cover every field.
 */
package unnamed;

import java.util.List;

public final class FoundVolume extends VolumeEntry {
    public final int partitionNumber;
    public final long startSector;
    public final VolumeReader reader;
    public final DirtyFlag unclean;
    public final String label;
    public final VolumeStore writer;
    public final List readOnly;
    public final boolean forced;
    public final boolean forcible;
    public final boolean system;
    public final boolean replayable;

    /**
     * Bits in mask reset fields: 8 clears dirtyFlag to null, and 128, 256 and 1024 set forced,
     * forcible and replayable to false. system is always false. For example, mask 136 (8 | 128)
     * gives a null unclean flag and forced false.
     */
    public FoundVolume(int partitionNumber, long startSector, VolumeReader volumeReader, DirtyFlag dirtyFlag, String label, VolumeStore volumeStore, List list, boolean forced, boolean forcible, boolean replayable, int mask) {
        this(partitionNumber, startSector, volumeReader, (mask & 8) != 0 ? null : dirtyFlag, label, volumeStore, list, (mask & 128) != 0 ? false : forced, (mask & 256) != 0 ? false : forcible, false, (mask & 1024) != 0 ? false : replayable);
    }

    /**
     * Bit 64 keeps the original list instead of the one passed in. Bit 512 keeps the original
     * system flag; without it, system becomes true. For example, mask 576 (64 | 512) returns an
     * equal volume.
     */
    public static FoundVolume copy(FoundVolume volume, List list, int mask) {
        boolean system;
        int partitionNumber = volume.partitionNumber;
        long startSector = volume.startSector;
        VolumeReader volumeReader = volume.reader;
        DirtyFlag dirtyFlag = volume.unclean;
        String label = volume.label;
        VolumeStore volumeStore = volume.writer;
        if ((mask & 64) != 0) {
            list = volume.readOnly;
        }
        boolean forced = volume.forced;
        boolean forcible = volume.forcible;
        if ((mask & 512) != 0) {
            system = volume.system;
        } else {
            system = true;
        }
        boolean replayable = volume.replayable;
        // reader, label and list must be non-null. Each is checked and throws if null before
        // construction.
        volumeReader.getClass();
        label.getClass();
        list.getClass();
        return new FoundVolume(partitionNumber, startSector, volumeReader, dirtyFlag, label, volumeStore, list, forced, forcible, system, replayable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundVolume)) {
            return false;
        }
        FoundVolume foundVolume = (FoundVolume) obj;
        if (this.partitionNumber != foundVolume.partitionNumber) {
            return false;
        }
        if (this.startSector != foundVolume.startSector) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reader, foundVolume.reader)) {
            return false;
        }
        // The unclean flag is compared by identity, while reader, label, writer and the list use
        // null-tolerant equality.
        if (this.unclean != foundVolume.unclean) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, foundVolume.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.writer, foundVolume.writer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readOnly, foundVolume.readOnly)) {
            return false;
        }
        if (this.forced != foundVolume.forced) {
            return false;
        }
        if (this.forcible != foundVolume.forcible) {
            return false;
        }
        if (this.system != foundVolume.system) {
            return false;
        }
        if (this.replayable != foundVolume.replayable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // reader is dereferenced here without a null check, but a null unclean flag or writer
        // contributes 0.
        int hashCode = (this.reader.hashCode() + Formatter2.combineLong(Integer.hashCode(this.partitionNumber) * 31, 31, this.startSector)) * 31;
        DirtyFlag dirtyFlag = this.unclean;
        int hashCode2 = Strings.combineString((hashCode + (dirtyFlag == null ? 0 : dirtyFlag.hashCode())) * 31, 31, this.label);
        VolumeStore volumeStore = this.writer;
        return Boolean.hashCode(this.replayable) + Formatter2.combineBoolean(Formatter2.combineBoolean(Formatter2.combineBoolean(Strings.combineList(this.readOnly, (hashCode2 + (volumeStore != null ? volumeStore.hashCode() : 0)) * 31, 31), 31, this.forced), 31, this.forcible), 31, this.system);
    }

    @Override
    public final String toString() {
        StringBuilder startBuilder = Formatter2.startBuilder("FoundVolume(partitionNumber=", this.partitionNumber, ", startSector=", this.startSector);
        startBuilder.append(", reader=");
        startBuilder.append(this.reader);
        startBuilder.append(", unclean=");
        startBuilder.append(this.unclean);
        startBuilder.append(", label=");
        startBuilder.append(this.label);
        startBuilder.append(", writer=");
        startBuilder.append(this.writer);
        startBuilder.append(", readOnly=");
        startBuilder.append(this.readOnly);
        startBuilder.append(", forced=");
        startBuilder.append(this.forced);
        startBuilder.append(", forcible=");
        startBuilder.append(this.forcible);
        startBuilder.append(", system=");
        startBuilder.append(this.system);
        startBuilder.append(", replayable=");
        startBuilder.append(this.replayable);
        startBuilder.append(")");
        return startBuilder.toString();
    }

    /**
     * Only label is null-checked here, so callers going straight to this constructor can pass a
     * null reader or list.
     */
    public FoundVolume(int partitionNumber, long startSector, VolumeReader volumeReader, DirtyFlag dirtyFlag, String label, VolumeStore volumeStore, List list, boolean forced, boolean forcible, boolean system, boolean replayable) {
        super(partitionNumber, startSector, volumeReader, dirtyFlag, java.util.Objects.requireNonNull(label), volumeStore, list, forcible, forced, system, replayable);
        this.partitionNumber = partitionNumber;
        this.startSector = startSector;
        this.reader = volumeReader;
        this.unclean = dirtyFlag;
        this.label = label;
        this.writer = volumeStore;
        this.readOnly = list;
        this.forced = forced;
        this.forcible = forcible;
        this.system = system;
        this.replayable = replayable;
    }
}
