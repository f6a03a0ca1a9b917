/*
 * A non-resident NTFS attribute as parsed from a file record: the common header (type, name,
 * flags, instance id), the VCN range this extent maps, the allocated, data and initialized sizes,
 * its decoded DataRuns and the compression unit. NtfsNonResidentAttribute is the same thing under
 * its full name. Some files call dataSize size or realSize, initializedSize initSize and startVcn startUnit or firstVcn;
 * runListOffset is where the run list sits in the attribute as NTFS lays it out.
 */
package unnamed;

import java.util.List;

public class AllocationAttr implements NtfsAttribute {
    public final int type;
    public final String name;
    public final int flags;
    public final int id;
    public final long startVcn;
    public final long startUnit;
    public final long firstVcn;
    public final long lastVcn;
    public final long allocatedSize;
    public final long dataSize;
    public final long size;
    public final long realSize;
    public final long initializedSize;
    public final long initSize;
    public final List runs;
    public final int compressionUnit;
    public final int runListOffset;

    public AllocationAttr(int type, String name, int flags, int id, long startVcn, long lastVcn, long allocatedSize,
                          long dataSize, long initializedSize, List runs, int compressionUnit) {
        this.type = type;
        this.name = name;
        this.flags = flags;
        this.id = id;
        this.startVcn = startVcn;
        this.startUnit = startVcn;
        this.firstVcn = startVcn;
        this.lastVcn = lastVcn;
        this.allocatedSize = allocatedSize;
        this.dataSize = dataSize;
        this.size = dataSize;
        this.realSize = dataSize;
        this.initializedSize = initializedSize;
        this.initSize = initializedSize;
        this.runs = runs;
        this.compressionUnit = compressionUnit;
        // The 64-byte header, or 72 with a compression unit, then the UTF-16 name, aligned to 8.
        this.runListOffset = NtfsRecords.alignUp((compressionUnit != 0 ? 72 : 64) + name.length() * 2, 8);
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getFlags() {
        return this.flags;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    /** The clusters this extent maps, lastVcn - startVcn + 1. */
    public final long clusterCount() {
        return this.lastVcn - this.startVcn + 1L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllocationAttr)) {
            return false;
        }
        AllocationAttr that = (AllocationAttr) other;
        return this.type == that.type && this.name.equals(that.name) && this.flags == that.flags && this.id == that.id
                && this.startVcn == that.startVcn && this.lastVcn == that.lastVcn
                && this.allocatedSize == that.allocatedSize && this.dataSize == that.dataSize
                && this.initializedSize == that.initializedSize && this.runs.equals(that.runs)
                && this.compressionUnit == that.compressionUnit;
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.type);
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + Integer.hashCode(this.flags);
        hash = hash * 31 + Integer.hashCode(this.id);
        hash = hash * 31 + Long.hashCode(this.startVcn);
        hash = hash * 31 + Long.hashCode(this.lastVcn);
        hash = hash * 31 + Long.hashCode(this.allocatedSize);
        hash = hash * 31 + Long.hashCode(this.dataSize);
        hash = hash * 31 + Long.hashCode(this.initializedSize);
        hash = hash * 31 + this.runs.hashCode();
        return hash * 31 + Integer.hashCode(this.compressionUnit);
    }

    @Override
    public String toString() {
        return "NonResident(type=" + this.type + ", name=" + this.name + ", flags=" + this.flags + ", id=" + this.id
                + ", startVcn=" + this.startVcn + ", lastVcn=" + this.lastVcn + ", allocatedSize=" + this.allocatedSize
                + ", dataSize=" + this.dataSize + ", initializedSize=" + this.initializedSize + ", runs=" + this.runs
                + ", compressionUnit=" + this.compressionUnit + ")";
    }
}
