/*
 * The FAT32 layout planner under the name the per-volume formatter calls: Fat32LayoutPlanner's
 * plan (inherited), its supported sector sizes and its default sectors per cluster.
 */
package unnamed;

import java.util.Set;

public abstract class Fat32Planner extends Fat32LayoutPlanner {
    public static final Set SECTOR_SIZES = Fat32LayoutPlanner.sectorSizes;

    /** Sectors per cluster from the standard size bands for a volume of totalBytes. */
    public static int defaultSectorsPerCluster(int bytesPerSector, long totalBytes) {
        return recommendedClusterSize(bytesPerSector, totalBytes);
    }
}
