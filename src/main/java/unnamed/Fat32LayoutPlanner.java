/*
 * Checks parameters in a fixed order and returns the first failure as a Failure2. On success it
 * sizes one FAT and pads the reserved area so the cluster area starts on a cluster multiple. It
 * then counts clusters and returns UnderCapacityResult, LayoutViolation or LayoutSuccessResult.
 * recommendedClusterSize maps a volume size to sectors per cluster through a fixed table.
 */
package unnamed;

import java.util.Set;

public abstract class Fat32LayoutPlanner {
    public static final Set validBytesPerSector = qf.b1(
            new Integer[] {512, 1024, 2048, 4096});

    /** validBytesPerSector under the name ActionRunner reads. */
    public static final Set sectorSizes = validBytesPerSector;

    /** planFat32Layout under the name ActionRunner calls. */
    public static Failure2 plan(int bytesPerSector, int sectorsPerCluster, long volumeLengthSectors, long partitionOffsetSectors) {
        return planFat32Layout(bytesPerSector, sectorsPerCluster, volumeLengthSectors, partitionOffsetSectors);
    }

    /** recommendedClusterSize under the name ActionRunner calls. */
    public static int clusterSize(int bytesPerSector, long volumeSize) {
        return recommendedClusterSize(bytesPerSector, volumeSize);
    }

    /**
     * Plans the geometry of a FAT32 volume of [volumeLengthSectors] sectors that starts at
     * [partitionOffsetSectors], or returns why no such layout is possible. A volume with fewer than
     * 65,525 clusters is reported as too small for FAT32, together with the smallest length that fits.
     */
    public static Failure2 planFat32Layout(int bytesPerSector, int sectorsPerCluster, long volumeLengthSectors, long partitionOffsetSectors) {
        Failure2 v;
        // The partition offset must fit in an unsigned 32-bit value.
        if (partitionOffsetSectors > 4294967295L) {
            v = new InvalidParameters2(t31.k(partitionOffsetSectors, "FAT32 volume starts at sector ", ", past the 32-bit start its boot sector can record — place it in the first 2^32 sectors or use exFAT"));
        } else if (!validBytesPerSector.contains(bytesPerSector)) {
            v = new InvalidParameters2(t31.l("unsupported bytesPerSector ", bytesPerSector));
        } else if (sectorsPerCluster > 0 && sectorsPerCluster > 0 && (sectorsPerCluster - 1 & sectorsPerCluster) == 0) {
            long clusterSizeBytes = (long)bytesPerSector * (long)sectorsPerCluster;
            // For example, 512 × 64 = 32768 passes, but 512 × 128 = 65536 is rejected.
            if (clusterSizeBytes > 32768L) {
                v = new InvalidParameters2(t31.k(clusterSizeBytes, "cluster size ", " exceeds FAT32's 32 KB standard maximum"));
            } else if (volumeLengthSectors <= 0L) {
                v = new InvalidParameters2("volumeLengthSectors must be positive");
            } else if (volumeLengthSectors > 4294967295L) {
                v = new LayoutViolation(t31.k(volumeLengthSectors, "volume spans ", " sectors, past the 32-bit BPB_TotSec32 limit (4294967295)"));
            } else {
                v = null;
            }
        } else {
            v = new InvalidParameters2(t31.l("sectorsPerCluster must be a power of two, was ", sectorsPerCluster));
        }

        if (v != null) {
            return v;
        } else {
            // FAT sectors needed for (clusters + 2) four-byte entries.
            long fatLengthSectors_a = Math.max(0L, (volumeLengthSectors - 32L) / (long)sectorsPerCluster);
            long fatOrig = (fatLengthSectors_a + 2L) * 4L;
            long fatLengthSectors_b = (long)bytesPerSector;
            long fatLengthSectors = Formatter2.roundUpDiv(fatOrig, fatLengthSectors_b, 1L, fatLengthSectors_b);
            long afterFatNeeded = 32L + 2L * fatLengthSectors;
            // Rounds the reserved area plus two FATs up to a multiple of sectorsPerCluster. With
            // 64 sectors per cluster and fatLengthSectors 129: 32 + 258 = 290, rounded up to 320.
            long clusterStartSectorsUnaligned = (afterFatNeeded + (long)sectorsPerCluster - 1L) / (long)sectorsPerCluster * (long)sectorsPerCluster;
            // The rounding padding goes into the reserved area, so it is always at least 32. In
            // the example, 320 − 290 + 32 = 62.
            int reservedSectorCount = (int)(clusterStartSectorsUnaligned - afterFatNeeded + 32L);
            // In the example, a volume of 1,048,576 sectors gives (1,048,576 − 320) / 64 = 16,379
            // clusters, below the minimum.
            long clusterCount = (volumeLengthSectors - clusterStartSectorsUnaligned) / (long)sectorsPerCluster;
            if (clusterCount < 65525L) {
                // Returns the requested length and the smallest length whose layout, including
                // alignment padding and FAT growth, holds 65525 clusters.
                long minimumLength = (long)sectorsPerCluster * 65525L + 32L;
                while ((minimumLength - clusterStartSectors(bytesPerSector, sectorsPerCluster, minimumLength)) / (long)sectorsPerCluster < 65525L) {
                    minimumLength = clusterStartSectors(bytesPerSector, sectorsPerCluster, minimumLength) + (long)sectorsPerCluster * 65525L;
                }
                return new UnderCapacityResult(volumeLengthSectors, minimumLength);
            } else if (clusterCount > 268435445L) {
                return new LayoutViolation(clusterCount + " clusters exceeds FAT32's maximum 268435445 — choose a larger cluster size");
            } else {
                Fat32Geometry layout = new Fat32Geometry(volumeLengthSectors, partitionOffsetSectors, bytesPerSector, sectorsPerCluster, reservedSectorCount, fatLengthSectors, clusterCount);
                return new LayoutSuccessResult(layout);
            }
        }
    }

    private static long clusterStartSectors(int bytesPerSector, int sectorsPerCluster, long volumeLengthSectors) {
        long clusters = Math.max(0L, (volumeLengthSectors - 32L) / (long)sectorsPerCluster);
        long fatLengthSectors = Formatter2.roundUpDiv((clusters + 2L) * 4L, (long)bytesPerSector, 1L, (long)bytesPerSector);
        long afterFatNeeded = 32L + 2L * fatLengthSectors;
        return (afterFatNeeded + (long)sectorsPerCluster - 1L) / (long)sectorsPerCluster * (long)sectorsPerCluster;
    }

    /**
     * Sectors per cluster for a volume of [volumeSize], taken from the standard cluster size table
     * and divided by [bytesPerSector]. Never below 1.
     */
    public static int recommendedClusterSize(int bytesPerSector, long volumeSize) {
        // Size bands are ≤ 260 MiB → 512 bytes, ≤ 8 GiB → 4096, ≤ 16 GiB → 8192, ≤ 32 GiB → 16384,
        // else 32768. For example, 8 GiB with 512-byte sectors gives 8 sectors per cluster.
        int clusterSize = volumeSize <= 272629760L ? 512 :
                (volumeSize <= 8589934592L ? 4096 :
                        (volumeSize <= 17179869184L ? 8192 :
                                (volumeSize <= 34359738368L ? 16384 : 32768) ) );
        // A cluster size smaller than the sector size, such as 512 with 4096-byte sectors, divides
        // to 0 and is raised to 1.
        return Math.max(1, (int)((long)clusterSize / (long)bytesPerSector));
    }
}
