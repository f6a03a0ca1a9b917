/*
 * Plans a FAT16 volume: one reserved sector, two FATs, a 16 KiB root directory and a data area of
 * 4085 to 65524 clusters. plan answers the geometry, the smallest length that would fit, a layout
 * past FAT16's limits, or why the parameters are refused.
 */
package unnamed;

import java.util.Set;

public abstract class Fat16Planner {
    public static final Set SECTOR_SIZES = qf.b1(new Integer[] {512, 1024, 2048, 4096});
    public static final Set sectorSizes = SECTOR_SIZES;

    public static final long MIN_CLUSTERS = 4085L;
    public static final long MAX_CLUSTERS = 65524L;
    /** 512 root entries of 32 bytes. */
    public static final long ROOT_BYTES = 16384L;

    /**
     * Sectors per cluster for a volume of totalBytes, from the standard FAT16 table (up to 32 MiB
     * 512 bytes, doubling with each doubling of the size, 32 KiB from 1 GiB on), never below one
     * sector.
     */
    public static int defaultSectorsPerCluster(int bytesPerSector, long totalBytes) {
        long clusterBytes = 512L;
        long limit = 33554432L;
        while (totalBytes > limit && clusterBytes < 32768L) {
            clusterBytes *= 2L;
            limit *= 2L;
        }
        return (int) Math.max(1L, clusterBytes / bytesPerSector);
    }

    public static int clusterSize(int bytesPerSector, long totalBytes) {
        return defaultSectorsPerCluster(bytesPerSector, totalBytes);
    }

    private static long divideUp(long value, long unit) {
        return (value + unit - 1L) / unit;
    }

    public static ExfatPlan plan(int bytesPerSector, int sectorsPerCluster, long volumeLengthSectors, long partitionOffsetSectors) {
        if (partitionOffsetSectors > 4294967295L) {
            return new ExfatPlanError("FAT16 volume starts at sector " + partitionOffsetSectors
                    + ", past the 32-bit start its boot sector can record");
        }
        if (!SECTOR_SIZES.contains(bytesPerSector)) {
            return new ExfatPlanError("unsupported bytesPerSector " + bytesPerSector);
        }
        if (sectorsPerCluster <= 0 || (sectorsPerCluster & (sectorsPerCluster - 1)) != 0) {
            return new ExfatPlanError("sectorsPerCluster must be a power of two, was " + sectorsPerCluster);
        }
        long clusterBytes = (long) bytesPerSector * sectorsPerCluster;
        if (clusterBytes > 32768L) {
            return new ExfatPlanError("cluster size " + clusterBytes + " exceeds FAT16's 32 KB maximum");
        }
        if (volumeLengthSectors <= 0L) {
            return new ExfatPlanError("volumeLengthSectors must be positive");
        }
        if (volumeLengthSectors > 4294967295L) {
            return new ExfatPlanRejected("volume spans " + volumeLengthSectors + " sectors, past the 32-bit total sector limit (4294967295)");
        }
        long rootSectors = divideUp(ROOT_BYTES, bytesPerSector);
        // The FATs are sized for every cluster the volume could hold past the boot sector and the
        // root directory; the clusters left after them are then counted.
        long estimate = Math.max(0L, (volumeLengthSectors - 1L - rootSectors) / sectorsPerCluster);
        long fatSectors = divideUp((Math.min(estimate, MAX_CLUSTERS + 1L) + 2L) * 2L, bytesPerSector);
        long dataStart = 1L + 2L * fatSectors + rootSectors;
        long clusterCount = volumeLengthSectors > dataStart ? (volumeLengthSectors - dataStart) / sectorsPerCluster : 0L;
        if (clusterCount < MIN_CLUSTERS) {
            long minimum = 1L + 2L * divideUp((MIN_CLUSTERS + 2L) * 2L, bytesPerSector) + rootSectors + MIN_CLUSTERS * sectorsPerCluster;
            return new ExfatTooSmall(volumeLengthSectors, minimum);
        }
        if (clusterCount > MAX_CLUSTERS) {
            return new ExfatPlanRejected(clusterCount + " clusters exceeds FAT16's maximum 65524 \u2014 choose a larger cluster size");
        }
        return new ExfatPlanOk(new Fat16Geometry(volumeLengthSectors, partitionOffsetSectors, bytesPerSector, sectorsPerCluster,
                fatSectors, rootSectors, dataStart, clusterCount));
    }
}
