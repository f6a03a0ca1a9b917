/*
 * Plans where NTFS system files go on a new volume. createVolumeLayout checks the sector size and
 * length, rejects volumes whose cluster numbers would not fit in 32 bits, and otherwise asks
 * computeLayout for a fixed arrangement. When nothing fits, it binary-searches computeLayout for
 * the smallest sector count that does fit. computeLayout always uses 4096-byte clusters, with
 * metadata near the start, the mirror at the midpoint and the log file after it.
 */
package unnamed;

import java.util.Set;

public abstract class VolumeLayouts {
    /**
     * Sector sizes other than 512 and 4096 bytes produce an UnsupportedSectorSizeInfo.
     */
    public static final Set supportedSectorSizes = ArrayUtils.setOf(new Integer[]{512, 4096});

    /**
     * Creates a calculated layout for a new NTFS volume.
     */
    public static NtfsPlan createVolumeLayout(int bytesPerSector, long volumeLengthSectors) {
        if (!VolumeLayouts.supportedSectorSizes.contains(bytesPerSector)) {
            return new UnsupportedSectorSizeInfo(bytesPerSector);
        }
        if (volumeLengthSectors <= 0L) {
            Logger2.warn("volumeLengthSectors must be positive, was " + volumeLengthSectors);
        }
        // Clusters are always 4096 bytes: 8 sectors for 512-byte sectors and 1 sector for
        // 4096-byte sectors.
        long sectorsPerCluster = 4096 / bytesPerSector;
        // Cluster indices must fit in 32 bits. The reported maximum is the largest sector count
        // that still fits, e.g. 8 * 4294967295 + 1 for 512-byte sectors. The +1 matches the one
        // sector that computeLayout leaves out.
        if ((volumeLengthSectors - 1L) / sectorsPerCluster > 4294967295L) {
            long l2 = volumeLengthSectors;
            return new NtfsTooLarge(l2, sectorsPerCluster * 4294967295L + 1L);
        }
        NtfsLayout layout = VolumeLayouts.computeLayout(bytesPerSector, volumeLengthSectors);
        if (layout != null) {
            return new NtfsPlanOk(layout);
        }
        // Binary search for the smallest volume length that still fits a layout.
        long minimumVolumeSectors = 1L;
        // Every length below minimumVolumeSectors is known to fail. The loop ends at the first
        // length in [1, searchHigh] for which computeLayout succeeds, or at searchHigh if none
        // does.
        long searchHigh = sectorsPerCluster * 4864L + 1000000L;
        while (minimumVolumeSectors < searchHigh) {
            long candidateVolumeSectors = (minimumVolumeSectors + searchHigh) / 2L;
            if (VolumeLayouts.computeLayout(bytesPerSector, candidateVolumeSectors) != null) {
                searchHigh = candidateVolumeSectors;
            } else {
                minimumVolumeSectors = candidateVolumeSectors + 1L;
            }
        }
        return new NtfsTooSmall(volumeLengthSectors, minimumVolumeSectors);
    }

    /** supportedSectorSizes under the format job's name. */
    public static final Set sectorSizes = supportedSectorSizes;
    /** The same set under the NTFS formatter's name. */
    public static final Set SECTOR_SIZES = supportedSectorSizes;

    /** createVolumeLayout under the format job's name. */
    public static NtfsPlan plan(int bytesPerSector, long volumeLengthSectors) {
        return createVolumeLayout(bytesPerSector, volumeLengthSectors);
    }

    public static long bytesToBlocks(long bytes) {
        // Rounds up to whole 4096-byte blocks: 1 byte gives 1, 4096 gives 1 and 4097 gives 2.
        return (bytes + 4095L) / 4096L;
    }

    public static NtfsLayout computeLayout(int bytesPerSector, long volumeLengthSectors) {
        int sectorsPerCluster = 4096 / bytesPerSector;
        // One sector is left out before sectors are divided into clusters.
        long totalSectors = volumeLengthSectors - 1L;
        long totalClusters = totalSectors / sectorsPerCluster;
        // The log is about 0.5% of the volume, rounded down to a multiple of 4096 and clamped to 2
        // MiB–64 MiB. For example, 1,000,000 clusters give 20,480,000 bytes.
        long logFileSizeBytes = Math.min(67108864L, Math.max(2097152L, Math.max(2097152L, totalClusters * 4096L / 200L) / 4096L * 4096L));
        // One bit per cluster, rounded up to whole 64-bit words: 100 clusters give 2 words, i.e.
        // 16 bytes.
        long bitmapSizeBytes = (63L + totalClusters) / 64L * 8L;
        long mftSizeBlocks = VolumeLayouts.bytesToBlocks(262144L);
        long bootSizeBlocks = VolumeLayouts.bytesToBlocks(8192L);
        long bitmapSizeBlocks = VolumeLayouts.bytesToBlocks(bitmapSizeBytes);
        long upcaseSizeBlocks = VolumeLayouts.bytesToBlocks(131072L);
        long secureSizeBlocks = VolumeLayouts.bytesToBlocks(262520L);
        long logFileSizeBlocks = VolumeLayouts.bytesToBlocks(logFileSizeBytes);
        // Metadata is packed from cluster 68 (64 MFT blocks + 4) onward. The attribute definitions
        // take 1 block (2560 bytes), followed by the bitmap, upcase, secure data and root index.
        long attrDefCluster = mftSizeBlocks + 4L;
        long bitmapCluster = VolumeLayouts.bytesToBlocks(640 * 4) + attrDefCluster;
        long upcaseCluster = bitmapCluster + bitmapSizeBlocks;
        long secureCluster = upcaseCluster + upcaseSizeBlocks;
        long rootIndexCluster = secureCluster + secureSizeBlocks;
        long mftMirrorCluster = totalClusters / 2L;
        long logFileCluster = mftMirrorCluster + 1L;
        // A layout exists only if the root index block ends before the mirror at the midpoint and
        // the log file ends inside the volume.
        if (rootIndexCluster + 1L <= mftMirrorCluster && logFileCluster + logFileSizeBlocks <= totalClusters) {
            return new NtfsLayout(volumeLengthSectors, bytesPerSector, sectorsPerCluster, totalClusters, totalSectors, mftSizeBlocks, mftMirrorCluster, attrDefCluster, bitmapCluster, bitmapSizeBlocks, upcaseCluster, upcaseSizeBlocks, secureCluster, secureSizeBlocks, rootIndexCluster, logFileCluster, logFileSizeBlocks, bootSizeBlocks, logFileSizeBytes, bitmapSizeBytes);
        }
        return null;
    }
}
