/*
 * Building drive cards from drive states, under the name the drive list uses: of is
 * VolumeUtils2.createVolume, WINDOWS_FLAGS the conditions only Windows can clear (a dirty volume,
 * a log tail to replay, unreadable metadata: VolumeUtils2.DEFAULT_FLAGS).
 */
package unnamed;

import java.util.List;
import java.util.Set;

public abstract class VolumeStates extends VolumeUtils2 {
    public static final Set<NtfsVolumeFeature> WINDOWS_FLAGS = DEFAULT_FLAGS;

    public static FinishWindowsState of(VolumeState volume, VolumeStatus status, List partitions, String message,
                                        List candidates, int mask) {
        return createVolume(volume, status, partitions, message, candidates, mask);
    }

    /**
     * The conversion options of a drive card (VolumeUtils2.filterAvailable over the policy): the
     * modes that fit capacity bytes in sectors of sectorSize, each with its tier.
     */
    public static List sizeBars(int sectorSize, long capacity, boolean isPro, boolean hasTrial, FeatureSet features) {
        return filterAvailable(sectorSize, capacity, isPro, hasTrial, features.policy);
    }
}
