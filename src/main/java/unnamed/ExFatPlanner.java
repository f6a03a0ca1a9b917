/*
 * Plans an exFAT volume: main and backup boot regions in the first 24 sectors, one FAT, then the
 * cluster heap aligned to a cluster multiple, holding the allocation bitmap, the up-case table and
 * a one-cluster root directory in that order from cluster 2. plan answers the geometry, the
 * smallest length that would fit, or why the parameters are refused.
 */
package unnamed;

import java.util.Set;

public abstract class ExFatPlanner {
    public static final Set SECTOR_SIZES = qf.b1(new Integer[] {512, 1024, 2048, 4096});
    public static final Set sectorSizes = SECTOR_SIZES;

    /** The boot regions: 12 sectors main, 12 backup. */
    public static final long FAT_OFFSET = 24L;
    /** Bytes of the compressed up-case table the formatter writes. */
    public static final long UPCASE_TABLE_BYTES = 5836L;
    /** The largest cluster count exFAT records (0xFFFFFFF5). */
    public static final long MAX_CLUSTERS = 4294967285L;

    /**
     * Sectors per cluster for a volume of totalBytes, from the standard table (up to 256 MiB 4 KiB,
     * up to 32 GiB 32 KiB, else 128 KiB), never below one sector.
     */
    public static int defaultSectorsPerCluster(int bytesPerSector, long totalBytes) {
        long clusterBytes = totalBytes <= 268435456L ? 4096L : (totalBytes <= 34359738368L ? 32768L : 131072L);
        return (int) Math.max(1L, clusterBytes / bytesPerSector);
    }

    public static int clusterSize(int bytesPerSector, long totalBytes) {
        return defaultSectorsPerCluster(bytesPerSector, totalBytes);
    }

    private static long divideUp(long value, long unit) {
        return (value + unit - 1L) / unit;
    }

    public static FatPlan plan(int bytesPerSector, int sectorsPerCluster, long volumeLengthSectors, long partitionOffsetSectors) {
        if (!SECTOR_SIZES.contains(bytesPerSector)) {
            return new FatPlanError("unsupported bytesPerSector " + bytesPerSector);
        }
        if (sectorsPerCluster <= 0 || (sectorsPerCluster & (sectorsPerCluster - 1)) != 0) {
            return new FatPlanError("sectorsPerCluster must be a power of two, was " + sectorsPerCluster);
        }
        long clusterBytes = (long) bytesPerSector * sectorsPerCluster;
        if (clusterBytes > 33554432L) {
            return new FatPlanError("cluster size " + clusterBytes + " exceeds exFAT's 32 MB maximum");
        }
        if (volumeLengthSectors <= 0L) {
            return new FatPlanError("volumeLengthSectors must be positive");
        }
        if (partitionOffsetSectors < 0L) {
            return new FatPlanError("partitionOffsetSectors must not be negative");
        }
        // The FAT is sized for every cluster the volume could hold past the boot regions, which
        // leaves it at most a little larger than the final cluster count needs.
        long estimate = Math.min(MAX_CLUSTERS, Math.max(0L, (volumeLengthSectors - FAT_OFFSET) / sectorsPerCluster));
        long fatLength = divideUp((estimate + 2L) * 4L, bytesPerSector);
        long heapOffset = divideUp(FAT_OFFSET + fatLength, sectorsPerCluster) * sectorsPerCluster;
        long clusterCount = volumeLengthSectors > heapOffset ? (volumeLengthSectors - heapOffset) / sectorsPerCluster : 0L;
        clusterCount = Math.min(clusterCount, MAX_CLUSTERS);
        long bitmapBytes = divideUp(Math.max(clusterCount, 1L), 8L);
        long bitmapClusters = divideUp(bitmapBytes, clusterBytes);
        long upcaseClusters = divideUp(UPCASE_TABLE_BYTES, clusterBytes);
        long rootClusters = 1L;
        long needed = bitmapClusters + upcaseClusters + rootClusters;
        // At least 1 MiB, and room for the bitmap, the up-case table, the root directory and one
        // free cluster.
        long minimumBytes = 1048576L;
        if (clusterCount <= needed || volumeLengthSectors * bytesPerSector < minimumBytes) {
            long required = Math.max(divideUp(minimumBytes, bytesPerSector), heapOffset + (needed + 1L) * sectorsPerCluster);
            return new FatTooSmall(volumeLengthSectors, Math.max(required, volumeLengthSectors + 1L));
        }
        long bitmapFirst = 2L;
        long upcaseFirst = bitmapFirst + bitmapClusters;
        long rootFirst = upcaseFirst + upcaseClusters;
        ExfatLayout layout = new ExfatLayout(volumeLengthSectors, partitionOffsetSectors, bytesPerSector,
                Integer.numberOfTrailingZeros(bytesPerSector), sectorsPerCluster, Integer.numberOfTrailingZeros(sectorsPerCluster),
                FAT_OFFSET, fatLength, heapOffset, clusterCount, rootFirst, 1, bitmapFirst, bitmapClusters, bitmapBytes,
                upcaseFirst, upcaseClusters, rootFirst, rootClusters);
        return new FatPlanOk(layout);
    }
}
