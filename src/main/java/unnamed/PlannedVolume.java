/*
 * Value type for a volume placement that compares all three fields. It also has a copy helper that
 * moves the start sector and either keeps or replaces the length.
 */
package unnamed;

/**
 * One planned volume: its start sector, its length in sectors and its partition type.
 */
public class PlannedVolume {
    public final long startSector;
    public final long sectorCount;
    public final int partitionType;
    /** The same three values under the names the MBR/GPT format job reads (PartitionExtent). */
    public final long start;
    public final long length;
    public final int type;

    /**
     * The partition type comes first here, although it is the last field.
     */
    public PlannedVolume(int partitionType, long startSector, long sectorCount) {
        this.startSector = startSector;
        this.sectorCount = sectorCount;
        this.partitionType = partitionType;
        this.start = startSector;
        this.length = sectorCount;
        this.type = partitionType;
    }

    /** Copies the volume with a new start sector; bit 2 of the mask keeps the old sector count. */
    public static PlannedVolume copy$default(PlannedVolume plannedVolume, long startSector, long sectorCount, int mask) {
        // With a mask of 2, for example, the copy keeps the old count and ignores the sectorCount
        // argument. With a mask of 0 it takes the argument.
        long count = (mask & 2) != 0 ? plannedVolume.sectorCount : sectorCount;
        // The partition type is always carried over, since it cannot be changed through this
        // helper.
        int partitionType = plannedVolume.partitionType;
        return new PlannedVolume(partitionType, startSector, count);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlannedVolume)) {
            return false;
        }
        PlannedVolume that = (PlannedVolume) other;
        if (this.startSector != that.startSector) {
            return false;
        }
        if (this.sectorCount != that.sectorCount) {
            return false;
        }
        return this.partitionType == that.partitionType;
    }

    @Override
    public final int hashCode() {
        // The hash combines startSector and sectorCount through ObjectHelpers.mixLong, then adds
        // the partition type's hash.
        int result = ObjectHelpers.mixLong(Long.hashCode(this.startSector) * 31, 31, this.sectorCount);
        return Integer.hashCode(this.partitionType) + result;
    }

    @Override
    public final String toString() {
        // Gives, for example, PlannedVolume(startSector=2048, sectorCount=4096, partitionType=7).
        return Strings.startWithLong(this.startSector, "PlannedVolume(startSector=", ", sectorCount=").append(this.sectorCount)
                .append(", partitionType=").append(this.partitionType).append(")").toString();
    }
}
