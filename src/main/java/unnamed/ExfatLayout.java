/*
 * Immutable value object for exFAT volume geometry. It holds sector and cluster sizes with their
 * shift forms, the offsets and lengths of the FAT and the cluster heap, and the first cluster and
 * cluster count of the allocation bitmap, the up-case table and the root directory.
 * clusterToSector turns a heap cluster number into a sector number using sectorsPerCluster and
 * clusterHeapOffsetSectors. equals, hashCode and toString cover all nineteen fields, so two
 * layouts are equal only when every field matches.
 */
package unnamed;

public final class ExfatLayout {
    public final long volumeLengthSectors;
    public final long partitionOffsetSectors;
    public final int bytesPerSector;
    public final int bytesPerSectorShift;
    public final int sectorsPerCluster;
    public final int sectorsPerClusterShift;
    public final long fatOffsetSectors;
    public final long fatLengthSectors;
    public final long clusterHeapOffsetSectors;
    public final long clusterCount;
    public final long firstClusterOfRootDirectory;
    public final int numberOfFats;
    public final long bitmapFirstCluster;
    public final long bitmapClusters;
    public final long bitmapLengthBytes;
    public final long upcaseFirstCluster;
    public final long upcaseClusters;
    public final long rootFirstCluster;
    public final long rootClusters;
    /** The root directory's first cluster and the sector size under the names other files use. */
    public final long rootCluster;
    public final int sectorSize;

    /**
     * Stores every value as given, with no validation or derivation. bytesPerSectorShift and
     * sectorsPerClusterShift are independent parameters, and clusterToSector uses neither of them.
     */
    public ExfatLayout(long volumeLengthSectors, long partitionOffsetSectors, int bytesPerSector, int bytesPerSectorShift, int sectorsPerCluster, int sectorsPerClusterShift, long fatOffsetSectors, long fatLengthSectors, long clusterHeapOffsetSectors, long clusterCount, long firstClusterOfRootDirectory, int numberOfFats, long bitmapFirstCluster, long bitmapClusters, long bitmapLengthBytes, long upcaseFirstCluster, long upcaseClusters, long rootFirstCluster, long rootClusters) {
        this.volumeLengthSectors = volumeLengthSectors;
        this.partitionOffsetSectors = partitionOffsetSectors;
        this.bytesPerSector = bytesPerSector;
        this.bytesPerSectorShift = bytesPerSectorShift;
        this.sectorsPerCluster = sectorsPerCluster;
        this.sectorsPerClusterShift = sectorsPerClusterShift;
        this.fatOffsetSectors = fatOffsetSectors;
        this.fatLengthSectors = fatLengthSectors;
        this.clusterHeapOffsetSectors = clusterHeapOffsetSectors;
        this.clusterCount = clusterCount;
        this.firstClusterOfRootDirectory = firstClusterOfRootDirectory;
        this.numberOfFats = numberOfFats;
        this.bitmapFirstCluster = bitmapFirstCluster;
        this.bitmapClusters = bitmapClusters;
        this.bitmapLengthBytes = bitmapLengthBytes;
        this.upcaseFirstCluster = upcaseFirstCluster;
        this.upcaseClusters = upcaseClusters;
        this.rootFirstCluster = rootFirstCluster;
        this.rootClusters = rootClusters;
        this.rootCluster = firstClusterOfRootDirectory;
        this.sectorSize = bytesPerSector;
    }

    // cluster numbering in the heap starts at 2
    public final long clusterToSector(long cluster) {
        // Example: with sectorsPerCluster 8 and clusterHeapOffsetSectors 2048, cluster 2 maps to
        // sector 2048 and cluster 5 to 2048 + 3 * 8 = 2072. Clusters below 2 map before the heap,
        // and nothing here checks cluster against clusterCount. The multiplication is done in
        // long.
        return ((cluster - 2) * ((long) this.sectorsPerCluster)) + this.clusterHeapOffsetSectors;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares fields in declaration order with ==, returning false at the first difference.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExfatLayout)) {
            return false;
        }
        ExfatLayout exfatLayout = (ExfatLayout) other;
        if (this.volumeLengthSectors != exfatLayout.volumeLengthSectors) {
            return false;
        }
        if (this.partitionOffsetSectors != exfatLayout.partitionOffsetSectors) {
            return false;
        }
        if (this.bytesPerSector != exfatLayout.bytesPerSector) {
            return false;
        }
        if (this.bytesPerSectorShift != exfatLayout.bytesPerSectorShift) {
            return false;
        }
        if (this.sectorsPerCluster != exfatLayout.sectorsPerCluster) {
            return false;
        }
        if (this.sectorsPerClusterShift != exfatLayout.sectorsPerClusterShift) {
            return false;
        }
        if (this.fatOffsetSectors != exfatLayout.fatOffsetSectors) {
            return false;
        }
        if (this.fatLengthSectors != exfatLayout.fatLengthSectors) {
            return false;
        }
        if (this.clusterHeapOffsetSectors != exfatLayout.clusterHeapOffsetSectors) {
            return false;
        }
        if (this.clusterCount != exfatLayout.clusterCount) {
            return false;
        }
        if (this.firstClusterOfRootDirectory != exfatLayout.firstClusterOfRootDirectory) {
            return false;
        }
        if (this.numberOfFats != exfatLayout.numberOfFats) {
            return false;
        }
        if (this.bitmapFirstCluster != exfatLayout.bitmapFirstCluster) {
            return false;
        }
        if (this.bitmapClusters != exfatLayout.bitmapClusters) {
            return false;
        }
        if (this.bitmapLengthBytes != exfatLayout.bitmapLengthBytes) {
            return false;
        }
        if (this.upcaseFirstCluster != exfatLayout.upcaseFirstCluster) {
            return false;
        }
        if (this.upcaseClusters != exfatLayout.upcaseClusters) {
            return false;
        }
        if (this.rootFirstCluster != exfatLayout.rootFirstCluster) {
            return false;
        }
        return this.rootClusters == exfatLayout.rootClusters;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from Long.hashCode(volumeLengthSectors)
        // times 31 and mixing each field in through mixLong or mixInt with 31.
        // Long.hashCode(rootClusters) is added last. Every field that equals compares is included,
        // so equal layouts hash alike.
        return Long.hashCode(this.rootClusters) + Formatter2.mixLong(Formatter2.mixLong(Formatter2.mixLong(Formatter2.mixLong(Formatter2.mixLong(Formatter2.mixLong(
                TextHelpers.mixInt(this.numberOfFats, Formatter2.mixLong(Formatter2.mixLong(Formatter2.mixLong(Formatter2.mixLong(Formatter2.mixLong(
                        TextHelpers.mixInt(this.sectorsPerClusterShift, TextHelpers.mixInt(this.sectorsPerCluster, TextHelpers.mixInt(this.bytesPerSectorShift, TextHelpers.mixInt(this.bytesPerSector,
                                Formatter2.mixLong(Long.hashCode(this.volumeLengthSectors) * 31, 31, this.partitionOffsetSectors), 31), 31), 31), 31),
                        31, this.fatOffsetSectors), 31, this.fatLengthSectors), 31, this.clusterHeapOffsetSectors), 31, this.clusterCount), 31, this.firstClusterOfRootDirectory), 31),
                31, this.bitmapFirstCluster), 31, this.bitmapClusters), 31, this.bitmapLengthBytes), 31, this.upcaseFirstCluster), 31, this.upcaseClusters), 31, this.rootFirstCluster);
    }

    @Override
    public final String toString() {
        // The text lists all nineteen fields in declaration order, split between direct appends
        // and helper calls that receive the labels. A new field needs both its label and its value
        // added at the matching place.
        StringBuilder sb = TextHelpers.startDescription(this.volumeLengthSectors, "ExfatLayout(volumeLengthSectors=", ", partitionOffsetSectors=");
        sb.append(this.partitionOffsetSectors);
        sb.append(", bytesPerSector=");
        sb.append(this.bytesPerSector);
        Formatter2.appendFields(sb, ", bytesPerSectorShift=", this.bytesPerSectorShift, ", sectorsPerCluster=", this.sectorsPerCluster);
        sb.append(", sectorsPerClusterShift=");
        sb.append(this.sectorsPerClusterShift);
        sb.append(", fatOffsetSectors=");
        sb.append(this.fatOffsetSectors);
        Formatter2.appendFields(sb, ", fatLengthSectors=", this.fatLengthSectors, ", clusterHeapOffsetSectors=");
        sb.append(this.clusterHeapOffsetSectors);
        Formatter2.appendFields(sb, ", clusterCount=", this.clusterCount, ", firstClusterOfRootDirectory=");
        sb.append(this.firstClusterOfRootDirectory);
        sb.append(", numberOfFats=");
        sb.append(this.numberOfFats);
        Formatter2.appendFields(sb, ", bitmapFirstCluster=", this.bitmapFirstCluster, ", bitmapClusters=");
        sb.append(this.bitmapClusters);
        Formatter2.appendFields(sb, ", bitmapLengthBytes=", this.bitmapLengthBytes, ", upcaseFirstCluster=");
        sb.append(this.upcaseFirstCluster);
        Formatter2.appendFields(sb, ", upcaseClusters=", this.upcaseClusters, ", rootFirstCluster=");
        return Formatter2.finishFields(sb.append(this.rootFirstCluster), ", rootClusters=", this.rootClusters, ")");
    }
}
