/*
 * A planned MBR partition layout: the sector size, the disk's total sector count and the
 * partitions (PartitionExtent: start, length, type), in table order. mbrEntries gives the
 * partition-table entries for them (none marked bootable).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextLayout {
    public final int sectorSize;
    public final long totalSectors;
    public final List partitions;
    /** The partitions (PlannedVolume / PartitionExtent) under the GPT formatter's name. */
    public final List volumes;

    public TextLayout(int sectorSize, long totalSectors, List partitions) {
        this.sectorSize = sectorSize;
        this.totalSectors = totalSectors;
        this.partitions = partitions;
        this.volumes = partitions;
    }

    public ArrayList mbrEntries() {
        ArrayList entries = new ArrayList(this.partitions.size());
        for (Object item : this.partitions) {
            PartitionExtent extent = (PartitionExtent) item;
            entries.add(new MbrEntry(false, extent.type, extent.start, extent.length));
        }
        return entries;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TextLayout && ((TextLayout) obj).sectorSize == this.sectorSize
                && ((TextLayout) obj).totalSectors == this.totalSectors && ((TextLayout) obj).partitions.equals(this.partitions);
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(this.sectorSize) * 31 + Long.hashCode(this.totalSectors)) * 31 + this.partitions.hashCode();
    }

    @Override
    public String toString() {
        return "MbrLayout(sectorSize=" + this.sectorSize + ", totalSectors=" + this.totalSectors + ", partitions=" + this.partitions + ')';
    }
}
