/*
 * The volume conditions the drive cards check when deciding a write limit, under the name
 * ComposeLambda uses: NtfsVolumeFeature's constants (NtfsVolumeFeature implements this).
 */
package unnamed;

public interface VolumeFlag {
    NtfsVolumeFeature WRITE_PROTECTED = NtfsVolumeFeature.WRITE_PROTECTED;
    NtfsVolumeFeature LOG_VERSION = NtfsVolumeFeature.LOG_VERSION;
    NtfsVolumeFeature HIBERNATED = NtfsVolumeFeature.HIBERNATED;
    NtfsVolumeFeature LOG_UNRECOGNIZED = NtfsVolumeFeature.LOG_UNRECOGNIZED;
    NtfsVolumeFeature NO_FLUSH = NtfsVolumeFeature.NO_FLUSH;
}
