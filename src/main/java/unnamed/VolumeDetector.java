/*
 * The unlock task's name for VolumeProbe.openPartition: detect opens the volume on an unlocked
 * partition's plaintext (null when no supported file system is on it); defaultFeature is the tag
 * the cache puts on unverified partitions of a writable type.
 */
package unnamed;

import java.util.Set;

public final class VolumeDetector {
    public static final NtfsVolumeFeature defaultFeature = NtfsVolumeFeature.NTFS_VERSION;

    private VolumeDetector() {
    }

    public static VolumeEntry detect(PartitionSource source, int index, Set supported) {
        return VolumeProbe.openPartition(source, index, supported);
    }
}
