/*
 * The layout of a FAT12/16/32 volume as its boot sector gives it: the raw BPB fields (parsed by
 * FatBootSector) and the values derived from them: the FAT width from the cluster count, the
 * active FAT, and the root directory and data regions in sectors from the volume start. The
 * volume's first sector on the device is kept as partitionStart; files also call it
 * hiddenSectors, baseOffset, baseSector and volumeOffset. Other names for the same values:
 * variant/fatVariant, rootStartSector/rootDirOffset/rootDirSector, rootSectorCount/rootDirLength,
 * dataStart/dataOffset/dataRegionSector.
 */
package unnamed;

public final class BootSector {
    public final FatVariant variant;
    public final FatVariant fatVariant;
    public final int bytesPerSector;
    public final int sectorsPerCluster;
    public final long reservedSectors;
    public final int numFats;
    public final int rootEntryCount;
    public final long totalSectors;
    public final long sectorsPerFat;
    public final long rootCluster;
    public final int fsInfoSector;
    /** The FAT copy reads go to: the one extFlags names when FAT32 mirroring is off, else 0. */
    public final int activeFat;
    public final long clusterCount;

    public final long partitionStart;
    public final long hiddenSectors;
    public final long baseOffset;
    public final long baseSector;
    public final long volumeOffset;

    public final long rootStartSector;
    public final long rootDirOffset;
    public final long rootDirSector;
    public final long rootSectorCount;
    public final long rootDirLength;
    public final long dataStart;
    public final long dataOffset;
    public final long dataRegionSector;

    /**
     * Parses the boot sector bytes of a volume whose first sector is partitionStart on the device.
     * For example 512-byte sectors, 4 reserved, 2 FATs of 100 sectors and 512 root entries give a
     * root at sector 204 of 32 sectors and data from sector 236.
     */
    public BootSector(byte[] bytes, long partitionStart) {
        FatBootSector bpb = new FatBootSector(bytes);
        this.bytesPerSector = bpb.bytesPerSector;
        this.sectorsPerCluster = bpb.sectorsPerCluster;
        this.reservedSectors = bpb.reservedSectors;
        this.numFats = bpb.fatCount;
        this.rootEntryCount = bpb.rootEntryCount;
        this.totalSectors = bpb.totalSectors;
        this.sectorsPerFat = bpb.sectorsPerFat;
        this.rootCluster = bpb.rootCluster;
        this.fsInfoSector = bpb.fsInfoSector;

        this.partitionStart = partitionStart;
        this.hiddenSectors = partitionStart;
        this.baseOffset = partitionStart;
        this.baseSector = partitionStart;
        this.volumeOffset = partitionStart;

        long rootStart = this.reservedSectors + (long) this.numFats * this.sectorsPerFat;
        long rootSectors = this.bytesPerSector == 0 ? 0L
                : ((long) this.rootEntryCount * 32L + this.bytesPerSector - 1L) / this.bytesPerSector;
        long data = rootStart + rootSectors;
        this.rootStartSector = rootStart;
        this.rootDirOffset = rootStart;
        this.rootDirSector = rootStart;
        this.rootSectorCount = rootSectors;
        this.rootDirLength = rootSectors;
        this.dataStart = data;
        this.dataOffset = data;
        this.dataRegionSector = data;

        long clusters = this.sectorsPerCluster == 0 ? 0L : Math.max(0L, this.totalSectors - data) / this.sectorsPerCluster;
        this.clusterCount = clusters;
        // The width follows from the cluster count alone, as the FAT specification says.
        FatVariant width = clusters < 4085L ? FatVariant.FAT12 : clusters < 65525L ? FatVariant.FAT16 : FatVariant.FAT32;
        this.variant = width;
        this.fatVariant = width;
        // Bit 7 of extFlags turns FAT32 mirroring off; the low four bits then name the active FAT.
        this.activeFat = width == FatVariant.FAT32 && (bpb.extFlags & 0x80) != 0 ? bpb.extFlags & 0xF : 0;
    }

    @Override
    public String toString() {
        return "BootSector(variant=" + this.variant + ", bytesPerSector=" + this.bytesPerSector
                + ", sectorsPerCluster=" + this.sectorsPerCluster + ", reservedSectors=" + this.reservedSectors
                + ", numFats=" + this.numFats + ", sectorsPerFat=" + this.sectorsPerFat + ", rootCluster=" + this.rootCluster
                + ", clusterCount=" + this.clusterCount + ", partitionStart=" + this.partitionStart + ")";
    }
}
