/*
 * What probing a partition for an ext2/3/4 superblock found: no ext magic (ProbeNoMatch), a
 * superblock refused with a reason (ProbeRejected), a volume (VolumeOk / ProbeMatch, holding the
 * ExtFileSystem) or a device read failure (VolumeFailed / ProbeReadError, holding the error).
 */
package unnamed;

public interface VolumeProbe {
}
